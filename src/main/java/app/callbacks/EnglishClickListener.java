/*
 * Language button handler that records English in the shared static AppConstants.language and then
 * opens MainActivity. Because the field is set before startActivity, the value is already in place
 * when MainActivity starts.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.touch.AppConstants;
import com.norvadex.socailmediapost.Activitys.LanguageActivity;
import com.norvadex.socailmediapost.Activitys.MainActivity;

public class EnglishClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public EnglishClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.language = "English";
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
    }
}
