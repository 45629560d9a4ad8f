/*
 * Color bar listener that copies each color picked on a ColorSeekBar into the text color of the
 * activity's textView.
 */
package app.callbacks;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;

public class ChangebackgroundClickListener implements ColorSeekBar.OnColorChangeListener {


    public final ChangebackgroundActivity activity;

    public ChangebackgroundClickListener(ChangebackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChangeListener(int position, int alphaValue, int color) {
        // The position and alpha value are ignored; only the final color is applied.
        activity.textView.setTextColor(color);
    }
}
