/*
 * Handles the server's version check response for MainActivity. A flag of "1" stores the more-apps
 * link, the server version and the bucket URL. CategoryAdapter and CategoryClickListener then use
 * that bucket URL to build image addresses. If the installed version differs from the server's, an
 * update dialog offers the Play Store. Any other flag opens MaintananceActivity and finishes
 * MainActivity.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.touch.AppConstants;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.norvadex.socailmediapost.Activitys.MainActivity;
import com.norvadex.socailmediapost.Activitys.MaintananceActivity;
import com.norvadex.socailmediapost.R;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckListener implements JSONObjectRequestListener {
    public final MainActivity mainActivity;

    public VersionCheckListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // The expected shape is {"result": {"flag", "appLink", "version", "bucketUrl"}}. A
            // missing key throws JSONException, which is printed, and the rest of the handling is
            // skipped.
            JSONObject result = response.getJSONObject("result");

            String flag = result.getString("flag");

            // Only the string "1" counts as a normal state. Any other value is treated as
            // maintenance.
            if (flag.equals("1")) {
                mainActivity.moreAppsUrl = result.getString("appLink");

                // The version arrives as a string and is parsed to a float, such as "1.5" giving
                // 1.5f.
                float version = Float.parseFloat(result.getString("version"));
                mainActivity.serverVersion = version;

                AppConstants.bucketKey = result.getString("bucketUrl");

                Log.d("BUCKETURLBUCKETURLBUCKETURL", AppConstants.bucketKey);
                Log.e("VERSIONVERSIONVERSIONVERSION", String.valueOf(mainActivity.appVersion));
                Log.e("VERSION_CODEVERSION_CODEVERSION_CODE", String.valueOf(mainActivity.serverVersion));

                // Ask the user to update when the installed version differs from the server's
                if (mainActivity.appVersion != mainActivity.serverVersion) {
                    try {

                        c.d.a.c_2.b_2 builder = new c.d.a.c_2.b_2(mainActivity);
                        builder.a = "Attention!";
                        builder.b = "Dear User,This Version is Old. Please Update New Version From Google PlayStore & Enjoy new Features. Thnank You.";
                        builder.c_4 = "Ok";
                        builder.e = "#22b573";
                        builder.d = "Cancel";
                        builder.f = "#c1272d";
                        builder.k = R.drawable.socialmediapoststatusstoryquotes;
                        builder.j = true;

                        // This callback opens the store page for the app's own package.
                        builder.h = new c.d.a.d_2() {
                            @Override
                            public void a() {
                                String packageName = mainActivity.getPackageName();
                                Log.e("package:", packageName);
                                try {
                                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                } catch (ActivityNotFoundException e) {
                                    // If no app handles the market: scheme, the store's web
                                    // address opens instead.
                                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                                }
                            }
                        };
                        // This callback is empty, so the dialog's other choice just closes without
                        // acting.
                        builder.i = new c.d.a.d_2() {
                            @Override
                            public void a() {

                            }
                        };
                        builder.a();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Intent intent = new Intent(mainActivity, MaintananceActivity.class);
                mainActivity.startActivity(intent);
                mainActivity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ANError error) {
    }
}
