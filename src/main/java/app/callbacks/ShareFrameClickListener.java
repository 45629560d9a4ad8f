/*
 * Share button handler for QoutsFrameActivity. With storage permission, it renders makeImageLayout
 * to a bitmap, stores it through saveToGallery, offers the Uri and a store link in a system
 * chooser, and then shows an interstitial ad. Without permission, it logs an error and requests
 * the permission.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import com.norvadex.socailmediapost.Activitys.QoutsFrameActivity;

public class ShareFrameClickListener implements View.OnClickListener {
    public final QoutsFrameActivity activity;

    public ShareFrameClickListener(QoutsFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isPermission = QoutsFrameActivity.isStoragePermissionGranted(activity);
        if (isPermission) {
            Bitmap bitmap = QoutsFrameActivity.captureView(activity.makeImageLayout);
            Uri uri = activity.saveToGallery(bitmap);
            // Replaces the process-wide StrictMode VM policy with an empty one, so no VM checks
            // set earlier remain active when the Uri is handed to another app.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // The text extra is a store listing address built from this app's own package name.
            share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
            share.setType("image/png");
            activity.startActivity(Intent.createChooser(share, "Share with"));
            // The ad is requested right after startActivity returns, while the chooser is still
            // opening.
            activity.showInterstitialAd();
        } else {
            Log.e("not have permission", "poprewogkfmgbfb");
            activity.requestStoragePermission();
        }
    }
}
