/*
 * Dialog button handler for ChangebackgroundActivity that shows the activity's interstitial ad and
 * then finishes the activity, whichever button was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;

public class BackgroundExitDialogListener implements DialogInterface.OnClickListener {
    public final ChangebackgroundActivity activity;

    public BackgroundExitDialogListener(ChangebackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The ad is requested before finish(), while the activity is still running.
        activity.showInterstitialAd();
        activity.finish();
    }
}
