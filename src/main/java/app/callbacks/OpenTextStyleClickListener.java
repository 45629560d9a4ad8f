package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.touch.AppConstants;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;
import com.norvadex.socailmediapost.Activitys.QoutsFrameActivity;

public
class OpenTextStyleClickListener implements View.OnClickListener {
    public final QoutsFrameActivity activity;

    public OpenTextStyleClickListener(QoutsFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The text-style and frame buttons open the same activity with the same extras. They
        // differ only in the editorMode value, "textstyle" here.
        AppConstants.editorMode = "textstyle";
        Intent intent = new Intent(activity, ChangebackgroundActivity.class);
        intent.putExtra("text", activity.selectedText);
        intent.putExtra("imagelink", activity.selectedPath);
        activity.startActivity(intent);
    }
}
