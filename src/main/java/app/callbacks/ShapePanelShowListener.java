/*
 * Click handler that opens the color subsection. It changes the first menu item's icon to a check
 * mark, sets colorOpen and makes colorSubsection visible.
 */
package app.callbacks;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;
import com.norvadex.socailmediapost.R;

public class ShapePanelShowListener implements View.OnClickListener {
    public final ChangebackgroundActivity activity;

    public ShapePanelShowListener(ChangebackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.menu must already exist and hold at least one item; otherwise this line throws
        // before the panel is shown.
        activity.menu.getItem(0).setIcon(ContextCompat.getDrawable(activity,R.drawable.ic_check_black_24dp));
        activity.colorOpen = true;
        activity.colorSubsection.setVisibility(View.VISIBLE);
    }
}
