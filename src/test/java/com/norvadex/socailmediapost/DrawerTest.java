/*
 * Drives the home screen's navigation drawer through its toolbar toggle and checks where each
 * drawer item leads: the favourites screen, the About screen's content, the store pages, and the
 * share-app flow with its storage permission. Each test first loads home through the launcher's
 * language button, then opens the drawer with the toggle, taps an item by its visible title, and
 * follows or inspects the intent home starts.
 */
package com.norvadex.socailmediapost;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.touch.AppConstants;

import com.norvadex.socailmediapost.Activitys.AboutActivity;
import com.norvadex.socailmediapost.Activitys.FevoriteActivity;
import com.norvadex.socailmediapost.Activitys.MainActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.norvadex.socailmediapost.HomeTest.find;
import static com.norvadex.socailmediapost.HomeTest.launcher;
import static com.norvadex.socailmediapost.HomeTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's drawer, its items, and the About screen. */
public class DrawerTest extends AppTestBase {
    /**
     * The app's package name, used to build the store address that Rate is expected to open.
     */
    static final String PKG = "com.norvadex.socailmediapost";

    /**
     * Clicks every ImageButton child of the toolbar; the test relies on the drawer toggle being
     * such a child, so one call flips the drawer, and any other ImageButton on the toolbar would
     * be clicked as well.
     */
    static void toggle(MainActivity home) {
        ViewGroup bar = home.toolbar;
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
    }

    /** Opens the drawer with the toggle and taps the item with this title. */
    static void item(MainActivity home, String title) {
        // Checking visibility before and after the tap proves both that the toggle opened the
        // drawer and that choosing an item closes it again.
        toggle(home);
        View drawer = home.findViewById(R.id.nav_view);
        assertTrue(drawer.isShown());
        // find needs the whole label to match exactly; on a miss it returns null and this call
        // throws NullPointerException.
        find(drawer, title).performClick();
        assertFalse(drawer.isShown());
    }

    /** The toggle opens and closes the drawer, Back closes it or leaves home; Favorites opens its screen. */
    @Test
    public void toggleAndBackWorkTheDrawerAndFavoritesOpens() throws Exception {
        MainActivity home = loaded(launcher(), R.id.english);
        View drawer = home.findViewById(R.id.nav_view);
        // Two toggles with no item in between show the toggle works both ways on its own.
        toggle(home);
        assertTrue(drawer.isShown());
        toggle(home);
        assertFalse(drawer.isShown());
        item(home, "Favorites");
        assertTrue(follow(home) instanceof FevoriteActivity);
        // With the drawer open, the first Back only closes it and home stays; the second, with
        // nothing open, finishes home.
        toggle(home);
        home.onBackPressed();
        assertFalse(drawer.isShown());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** About from the drawer shows its title, back arrow and AppConstants.shareText. */
    @Test
    public void aboutShowsShareTextAndUpCloses() throws Exception {
        // shareText is process-wide and not reset between tests, so it is set before home and
        // About are created to make the WebView's content exact.
        AppConstants.shareText = "<p>About the app</p>";
        MainActivity home = loaded(launcher(), R.id.english);
        item(home, "About");
        AboutActivity about = (AboutActivity) follow(home);
        assertEquals("About us", about.getActionBar().getTitle());
        assertTrue((about.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("<p>About the app</p>", shadowOf(about.webView).getLastLoadDataWithBaseURL().data);
        // android.R.id.home is the id the action bar's up arrow sends as a menu item, so clicking
        // it acts as tapping the back arrow.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    /** Rate opens the store app, or the web store page when there is none; More apps opens the app link. */
    @Test
    public void rateAndMoreAppsOpenStorePagesAndAppLink() throws Exception {
        MainActivity home = loaded(launcher(), R.id.english);
        item(home, "Rate");
        // Without activity checking, the market: intent is started even though nothing handles it.
        assertEquals("market://details?id=" + PKG, shadowOf(home).getNextStartedActivity().getDataString());
        item(home, "More apps");
        assertEquals("https://play.example/store/apps/developer?id=Norvadex", shadowOf(home).getNextStartedActivity().getDataString());

        // Registers a browser for the web store address, then turns on activity checking so
        // Robolectric only starts intents that resolve; the market: intent now has no handler and
        // Rate is expected to fall back to the web address.
        Application app = RuntimeEnvironment.getApplication();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PKG));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        item(home, "Rate");
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    /** Share app: without permission it is asked; a denial shows the retry dialog, a grant writes the
     *  image and opens the chooser with the chosen language's text. */
    @Test
    public void shareAppAsksPermissionThenWritesImageAndSharesLanguageText() throws Exception {
        // Hindi is chosen so the shared text can be checked for that language.
        MainActivity home = loaded(launcher(), R.id.hindi);
        String[] write = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        item(home, "Share app");
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The results below are delivered under this same request code.
        assertEquals(123, asked.requestCode);
        assertEquals(write[0], asked.requestedPermissions[0]);

        // A denial shows a toast and a dialog whose positive button asks again; assertNotSame
        // proves a new request was recorded, not the first one.
        home.onRequestPermissionsResult(123, write, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to allow access permissions", shadowOf(retry).getMessage().toString());
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(asked, shadowOf(home).getLastRequestedPermission());
        assertEquals(write[0], shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        // The file the grant path is expected to write, in the public Pictures folder.
        File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Socail Media Post.png");
        // Granting on the application too makes any permission check made during the callback
        // pass, as it would after a real grant.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(write);
        home.onRequestPermissionsResult(123, write, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(image.length() > 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(image.getPath(), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // Only a fragment of the Hindi share text is checked, so the rest of the message can
        // change freely.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("जोरदार नए स्टेट्स"));
    }
}
