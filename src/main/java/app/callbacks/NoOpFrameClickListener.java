/*
 * Debounced click handler that ignores its QoutsFrameActivity argument and does nothing when a
 * single click reaches it.
 */
package app.callbacks;

import android.view.View;

import app.touch.DebouncedClickListener;
import com.norvadex.socailmediapost.Activitys.QoutsFrameActivity;

public class NoOpFrameClickListener extends DebouncedClickListener {
    public NoOpFrameClickListener(QoutsFrameActivity activity) {
    }

    @Override
    public void onSingleClick(View v) {
    }
}
