package app.toast;

import com.norvadex.socailmediapost.R;

/** The app's color resources that CustomToast uses. */
public final class ColorResources {
    public static final int default_background_color = R.color.default_background_color;
}
