/*
 * Re-exports the generated StyleableToast attribute set and its index constants under the toast
 * package. Android generates the array as the attribute ids of a declare-styleable set, and each
 * index constant as a position in that array, as read back from a TypedArray. Both come from the
 * same R class here, so the indices always match the array they are used with.
 */
package app.toast;

import com.norvadex.socailmediapost.R;

/** The StyleableToast attributes that CustomToast reads from a style. */
public final class StyleableResources {
    /**
     * This array is what a style is resolved against; each StyleableToast_ constant below is an
     * index into it, not a resource id of its own.
     */
    public static final int[] StyleableToast = R.styleable.StyleableToast;
    public static final int StyleableToast_stSolidBackground = R.styleable.StyleableToast_stSolidBackground;
    public static final int StyleableToast_stColorBackground = R.styleable.StyleableToast_stColorBackground;
    public static final int StyleableToast_stRadius = R.styleable.StyleableToast_stRadius;
    public static final int StyleableToast_stLength = R.styleable.StyleableToast_stLength;
    public static final int StyleableToast_stGravity = R.styleable.StyleableToast_stGravity;
    public static final int StyleableToast_stStrokeColor = R.styleable.StyleableToast_stStrokeColor;
    public static final int StyleableToast_stStrokeWidth = R.styleable.StyleableToast_stStrokeWidth;
    public static final int StyleableToast_stTextColor = R.styleable.StyleableToast_stTextColor;
    public static final int StyleableToast_stTextBold = R.styleable.StyleableToast_stTextBold;
    public static final int StyleableToast_stTextSize = R.styleable.StyleableToast_stTextSize;
    public static final int StyleableToast_stFont = R.styleable.StyleableToast_stFont;
    public static final int StyleableToast_stIconStart = R.styleable.StyleableToast_stIconStart;
    public static final int StyleableToast_stIconEnd = R.styleable.StyleableToast_stIconEnd;
}
