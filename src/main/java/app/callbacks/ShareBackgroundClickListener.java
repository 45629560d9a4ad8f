/*
 * Share button handler. With storage permission, it renders previewLayout to a bitmap, stores it
 * through saveBitmapToGallery and offers the returned Uri, along with a store link as text, in a
 * system chooser. Without permission, it logs an error and asks the activity to request the
 * permission.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;

public class ShareBackgroundClickListener implements View.OnClickListener {
    public final ChangebackgroundActivity activity;

    public ShareBackgroundClickListener(ChangebackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isPermission = ChangebackgroundActivity.checkStoragePermission(activity);
        if (isPermission) {
            Bitmap bitmap = ChangebackgroundActivity.captureViewBitmap(activity.previewLayout);
            Uri uri = activity.saveBitmapToGallery(bitmap);
            // Replaces the process-wide StrictMode VM policy with an empty one, so no VM checks
            // set earlier remain active when the Uri is handed to another app.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent share = new Intent(Intent.ACTION_SEND);
            // The NEW_TASK flag goes on the inner send intent; the chooser wrapping it is started
            // from the activity.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // The text extra is a store listing address built from this app's own package name.
            share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
            // The PNG type restricts the chooser to apps that declare they accept PNG images.
            share.setType("image/png");
            activity.startActivity(Intent.createChooser(share, "Share with"));
        } else {
            Log.e("not have permission", "poprewogkfmgbfb");
            activity.requestStoragePermission();
        }
    }
}
