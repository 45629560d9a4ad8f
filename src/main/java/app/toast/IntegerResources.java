package app.toast;

import com.norvadex.socailmediapost.R;

/** The app's integers that CustomToast uses: the background's default and full alpha. */
public final class IntegerResources {
    public static final int defaultBackgroundAlpha = R.integer.defaultBackgroundAlpha;
    public static final int fullBackgroundAlpha = R.integer.fullBackgroundAlpha;
}
