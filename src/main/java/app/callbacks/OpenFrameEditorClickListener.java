package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.touch.AppConstants;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;
import com.norvadex.socailmediapost.Activitys.QoutsFrameActivity;

public
class    OpenFrameEditorClickListener implements View.OnClickListener {
    public final QoutsFrameActivity activity;

    public OpenFrameEditorClickListener(QoutsFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The frame and text-style buttons open the same activity with the same extras. They
        // differ only in the editorMode value, "frame" here.
        AppConstants.editorMode = "frame";
        Intent intent = new Intent(activity, ChangebackgroundActivity.class);
        intent.putExtra("text", activity.selectedText);
        intent.putExtra("imagelink", activity.selectedPath);
        activity.startActivity(intent);
    }
}
