/*
 * Click handler that opens the text style subsection. It changes the first menu item's icon to a
 * check mark, sets textStyleOpen and makes textStyleSubsection visible.
 */
package app.callbacks;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;
import com.norvadex.socailmediapost.R;

public class TextPanelShowListener implements View.OnClickListener {
    public final ChangebackgroundActivity activity;

    public TextPanelShowListener(ChangebackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.menu must already exist and hold at least one item; otherwise this line throws
        // before the panel is shown.
        activity.menu.getItem(0).setIcon(ContextCompat.getDrawable(activity,R.drawable.ic_check_black_24dp));
        activity.textStyleOpen = true;
        activity.textStyleSubsection.setVisibility(View.VISIBLE);
    }
}
