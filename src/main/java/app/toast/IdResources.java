package app.toast;

import com.norvadex.socailmediapost.R;

/** The app's id resources that CustomToast uses. */
public final class IdResources {
    public static final int textview = R.id.textview;
}
