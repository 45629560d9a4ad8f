/*
 * Follows the app from its launcher, where a language is chosen, into the home screen, and checks
 * what home does with the server's data: the version record (more-apps address, bucket address,
 * version number, update dialog, maintenance flag), the chosen language's category list, and the
 * Latest banner. It also covers an offline start and rebuilding the list from categories already
 * held in process-wide AppConstants. The helpers launcher, home, loaded and find are used by the
 * other test classes as well.
 */
package com.norvadex.socailmediapost;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.touch.AppConstants;

import com.norvadex.socailmediapost.Activitys.LanguageActivity;
import com.norvadex.socailmediapost.Activitys.MainActivity;
import com.norvadex.socailmediapost.Activitys.MaintananceActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Language → home (version check, categories, banner), offline, cache, maintenance. */
public class HomeTest extends AppTestBase {
    /**
     * The categories request as the server records it, by method and path, matching the entries of
     * server.requests.
     */
    static final String CATEGORIES = "POST /admin.example/api/common/get-condition";

    /** The launcher activity as the system starts it. */
    static LanguageActivity launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // Started with the package's launch intent, so it carries the action and category the
        // system would send.
        return open(LanguageActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Taps a language on the launcher and opens the home screen it starts. */
    static MainActivity home(LanguageActivity launcher, int button) throws Exception {
        launcher.findViewById(button).performClick();
        return (MainActivity) follow(launcher);
    }

    /** The same, then waits for the version check and the Latest statuses. */
    static MainActivity loaded(LanguageActivity launcher, int button) throws Exception {
        // Remembered so the wait below can tell when Latest has been replaced.
        JSONArray before = AppConstants.latestStatuses;
        MainActivity home = home(launcher, button);
        // latestStatuses is compared by reference, so any new array ends this half of the wait
        // even if empty; moreAppsUrl is set once the version check is done, and both must hold.
        waitUntil(() -> AppConstants.latestStatuses != before && home.moreAppsUrl != null);
        return home;
    }

    /**
     * Reads the category names only from rows that are laid out.
     */
    static List<String> rows(MainActivity home) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < home.recyclerView.getChildCount(); i++)
            names.add(((TextView) home.recyclerView.getChildAt(i).findViewById(R.id.catname)).getText().toString());
        return names;
    }

    /** English on the launcher opens home, which checks the version and fills list and banner. */
    @Test
    public void languageOpensHomeWithVersionCategoriesAndBanner() throws Exception {
        LanguageActivity launcher = launcher();
        MainActivity home = loaded(launcher, R.id.english);
        // The button sets the process-wide language before home opens.
        assertEquals("English", AppConstants.language);
        settle();

        assertEquals("https://play.example/store/apps/developer?id=Norvadex", home.moreAppsUrl);
        // AppTestBase starts bucketKey as "bucketUrl"; the version record replaces it with its
        // bucket address.
        assertEquals("https://bucket.example/", AppConstants.bucketKey);
        assertEquals(1.0f, home.serverVersion, 0);
        // No dialog shows because the served version matches the app's.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("Love", "Motivation"), rows(home));
        assertTrue(home.latestBanner.isShown());
        // containsAll ignores order; the en-latest path shows Latest is fetched for the chosen
        // language.
        assertTrue(server.requests.containsAll(List.of("POST /server.example/api/index.php", CATEGORIES,
                "GET /admin.example/api/v1/status/data/en-latest/en-latest-1")));
    }

    /** The chosen language alone fills the list and Latest feeds the banner, which an empty Latest
     *  hides; home reopened in the same process rebuilds the list from the cached categories. */
    @Test
    public void listHoldsChosenLanguageLatestFeedsBannerAndReopenUsesCache() throws Exception {
        // Turns "hi-latest-1": [ into "hi-latest-1": [], "-": [, so the Hindi Latest list becomes
        // empty while its old entries move under a "-" key and the file stays valid JSON.
        serve("statuses.json", s -> s.replaceFirst("\"hi-latest-1\": \\[", "\"hi-latest-1\": [], \"-\": ["));
        LanguageActivity launcher = launcher();
        MainActivity hindi = loaded(launcher, R.id.hindi);
        settle();
        assertEquals(List.of("प्यार", "सुविचार"), rows(hindi));
        assertFalse(hindi.latestBanner.isShown());
        assertTrue(server.requests.contains("GET /admin.example/api/v1/status/data/hi-latest/hi-latest-1"));
        // Back from Hindi returns to the launcher, which is reused to open English.
        hindi.onBackPressed();

        // Marks where the second home's requests begin, so the check below looks at those alone.
        int before = server.requests.size();
        MainActivity english = loaded(launcher, R.id.english);
        settle();
        assertEquals(List.of("Love", "Motivation"), rows(english));
        assertTrue(english.latestBanner.isShown());
        // No categories request for English shows the list was rebuilt from the categories fetched
        // for the first home.
        assertFalse(server.requests.subList(before, server.requests.size()).contains(CATEGORIES));
    }

    /** A server version other than the app's shows the update dialog; its Ok opens the store page. */
    @Test
    public void otherVersionShowsUpdateDialogWhoseOkOpensStore() throws Exception {
        // Changes the served version from 1.0 to 1.1, so it differs from the app's.
        serve("version.json", s -> s.replace("\"1.0\"", "\"1.1\""));
        MainActivity home = home(launcher(), R.id.english);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Attention!", shadowOf(dialog).getTitle().toString());
        // The bucket address is still taken from the record even when the update dialog shows.
        assertEquals("https://bucket.example/", AppConstants.bucketKey);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.norvadex.socailmediapost", store.getDataString());
    }

    /** A flag other than "1" opens the maintenance screen and closes home. */
    @Test
    public void otherFlagOpensMaintenanceAndClosesHome() throws Exception {
        // Changes the served flag from "1" to "0".
        serve("version.json", s -> s.replace("\"flag\": \"1\"", "\"flag\": \"0\""));
        MainActivity home = home(launcher(), R.id.english);
        // Home finishes itself, then follow opens the screen it started.
        waitUntil(home::isFinishing);
        Activity maintenance = follow(home);
        assertTrue(maintenance instanceof MaintananceActivity);
        assertEquals("Social Media Post", maintenance.getActionBar().getTitle());
        assertTrue(((TextView) maintenance.findViewById(R.id.maintanancetext)).getText().toString().contains("maintenance"));
    }

    /** Offline: the red "No internet connection" snackbar and no request. */
    @Test
    public void offlineShowsRedSnackbarAndSendsNoRequest() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is what the app sees as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity home = home(launcher(), R.id.english);
        settle();
        TextView bar = find(home.findViewById(android.R.id.content), "No internet connection");
        assertTrue(bar != null && bar.isShown());
        assertEquals(Color.RED, bar.getCurrentTextColor());
        assertEquals(0, home.recyclerView.getChildCount());
        // Not a single request reached the server.
        assertEquals(List.of(), server.requests);
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals text, or null when
     * there is none.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }
}
