package app.callbacks;

import android.view.View;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;
import com.norvadex.socailmediapost.R;

public class TextPanelShowListener implements View.OnClickListener {
    public final ChangebackgroundActivity activity;

    public TextPanelShowListener(ChangebackgroundActivity activity) {
        this.activity = activity;
    }

    /**
     * The menu must exist and have an item 0 before this runs. textStyleOpen is set along with
     * showing the subsection.
     */
    @Override
    public void onClick(View v) {
        activity.menu.getItem(0).setIcon(b.h.f.a_2.c(activity,R.drawable.ic_check_black_24dp));
        activity.textStyleOpen = true;
        activity.textStyleSubsection.setVisibility(View.VISIBLE);
    }
}
