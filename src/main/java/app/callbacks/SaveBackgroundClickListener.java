/*
 * Save button handler. When storage permission is granted, it renders previewLayout into a bitmap
 * and passes it to saveBitmapToFile; otherwise it logs an error and asks the activity to request
 * the permission.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;

public class SaveBackgroundClickListener implements View.OnClickListener {
    public final ChangebackgroundActivity activity;

    public SaveBackgroundClickListener(ChangebackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isPermission = ChangebackgroundActivity.checkStoragePermission(activity);
        if (isPermission) {
            // The capture is taken at click time, so it holds whatever the preview layout shows at
            // that moment.
            Bitmap bitmap = ChangebackgroundActivity.captureViewBitmap(activity.previewLayout);
            activity.saveBitmapToFile(bitmap);
        } else {
            Log.e("not have permission", "poprewogkfmgbfb");
            activity.requestStoragePermission();
        }
    }
}
