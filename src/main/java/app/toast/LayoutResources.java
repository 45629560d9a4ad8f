package app.toast;

import com.norvadex.socailmediapost.R;

/** The app's layout resources that CustomToast uses. */
public final class LayoutResources {
    public static final int styleable_layout = R.layout.styleable_layout;
}
