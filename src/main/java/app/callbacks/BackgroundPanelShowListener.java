/*
 * Click handler that puts ChangebackgroundActivity into frame mode by setting its frameMode flag
 * and making its recyclerView visible; it does not hide the list again.
 */
package app.callbacks;

import android.view.View;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;

public class BackgroundPanelShowListener implements View.OnClickListener {
    public final ChangebackgroundActivity activity;

    public BackgroundPanelShowListener(ChangebackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.frameMode = true;
        activity.recyclerView.setVisibility(View.VISIBLE);
    }
}
