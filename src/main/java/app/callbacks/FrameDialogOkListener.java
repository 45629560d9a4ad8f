/*
 * Dialog button handler for QoutsFrameActivity that shows the activity's interstitial ad and then
 * dismisses only the dialog, leaving the activity open.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.norvadex.socailmediapost.Activitys.QoutsFrameActivity;

public class FrameDialogOkListener implements DialogInterface.OnClickListener {
    public final QoutsFrameActivity activity;

    public FrameDialogOkListener(QoutsFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showInterstitialAd();
        dialog.dismiss();
    }
}
