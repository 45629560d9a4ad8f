/*
 * Re-exports the app's generated dimension ids under the toast package, so the toast code reads
 * corner radius, the two horizontal paddings, vertical padding and icon size through these names.
 */
package app.toast;

import com.norvadex.socailmediapost.R;

/** The app's dimensions that CustomToast uses. */
public final class DimenResources {
    public static final int default_corner_radius = R.dimen.default_corner_radius;
    public static final int toast_vertical_padding = R.dimen.toast_vertical_padding;
    public static final int toast_horizontal_padding_icon_side = R.dimen.toast_horizontal_padding_icon_side;
    public static final int toast_horizontal_padding_empty_side = R.dimen.toast_horizontal_padding_empty_side;
    public static final int icon_size = R.dimen.icon_size;
}
