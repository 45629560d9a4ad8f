/*
 * Item click callback for a RecyclerTouchListener that keeps a ChangebackgroundActivity reference.
 * Both item callbacks do nothing, and BitmapTarget reaches the activity through this listener's
 * public field.
 */
package app.callbacks;

import android.view.View;

import app.touch.RecyclerTouchListener;
import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;

public class ColorItemClickListener implements RecyclerTouchListener.OnItemClickListener {
    public final ChangebackgroundActivity activity;

    public ColorItemClickListener(ChangebackgroundActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(View view, int position) {

    }

    public void onItemLongClick(View view, int position) {

    }
}
