/*
 * Click handler that opens the text options panel. It sets showingDialog, makes
 * textOperationLayout visible and changes the first menu item's icon to a check mark.
 */
package app.callbacks;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;
import com.norvadex.socailmediapost.R;

public class OptionsPanelShowListener implements View.OnClickListener {
    public final ChangebackgroundActivity activity;

    public OptionsPanelShowListener(ChangebackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showingDialog = true;
        activity.textOperationLayout.setVisibility(View.VISIBLE);
        // activity.menu must already exist and hold at least one item; otherwise this line throws.
        activity.menu.getItem(0).setIcon(ContextCompat.getDrawable(activity,R.drawable.ic_check_black_24dp));
    }
}
