/*
 * Holds a fixed int array named ColorSeekBar and named index constants into it, one per
 * ColorSeekBar attribute. The indices 0 through 12 each appear exactly once, which matches the 13
 * array entries.
 */
package app.colorseekbar;

public final class ColorSeekBarAttrs {
    public static final int ColorSeekBar_alphaBarPosition = 0;

    public static final int ColorSeekBar_colorSeeds = 6;

    public static final int ColorSeekBar_maxPosition = 9;

    public static final int ColorSeekBar_showAlphaBar = 10;

    public static final int ColorSeekBar_showThumb = 11;

    public static final int ColorSeekBar_barHeight = 1;

    public static final int ColorSeekBar_thumbHeight = 12;

    public static final int ColorSeekBar_barMargin = 2;

    public static final int ColorSeekBar_colorBarPosition = 5;

    public static final int ColorSeekBar_isVertical = 8;

    public static final int ColorSeekBar_barRadius = 3;

    public static final int ColorSeekBar_bgColor = 4;

    public static final int ColorSeekBar_disabledColor = 7;

    /**
     * Each index constant above refers to a position in this array, so reordering or inserting
     * entries means renumbering those constants.
     */
    public static final int[] ColorSeekBar = new int[]{
            2130968627, 2130968643, 2130968645, 2130968646, 2130968655, 2130968733,
            2130968743, 2130968774, 2130968871, 2130968979, 2130969026, 2130969031,
            2130969134
    };
}
