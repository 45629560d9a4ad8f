/*
 * Robolectric tests that walk the app from the language choice on the launcher down to the quote
 * frame screen, then check what that screen does: swiping, copying, double-tap favourites, saving
 * a JPEG, asking for the storage permission, sharing, and opening the editor. Each test builds its
 * screen through tap, which waits for a list row, clicks it and returns the activity the click
 * started. The checks then read the page that the pager shows and the clipboard, the file on disk,
 * dialogs, toasts and started intents. QUOTES and PLAIN are paired by index. The saved-file path
 * comes from the screen's own fileNames list, so it must be read from the same activity that
 * saved.
 */
package com.norvadex.socailmediapost;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.prefs.PrefsStore;
import app.touch.AppConstants;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;
import com.norvadex.socailmediapost.Activitys.FevoriteActivity;
import com.norvadex.socailmediapost.Activitys.QoutsFrameActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The frame screen, reached from a status list or the favourites, and what it does. */
public class QoutsFrameActivityTest extends AppTestBase {
    /** Statuses of "Love" / "Romantic" (en-love-1) in stubs/data/statuses.json. */
    static final String[] QUOTES = {"<b>You</b> are my <i>home</i>.",
            "Every heartbeat<br><b>says your name</b>.", "<i>Love</i> is <b>us</b>."};
    /**
     * The same three quotes as QUOTES with the markup dropped, index for index; the br tag becomes
     * a newline, which is how the pager's text reads after toString.
     */
    static final String[] PLAIN = {"You are my home.", "Every heartbeat\nsays your name.", "Love is us."};
    /**
     * The single permission that grant hands out and that the save and share requests are expected
     * to ask for.
     */
    static final String[] WRITE = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * The message of the dialog shown after a successful save; two tests compare against it.
     */
    static final String SAVED = "Image Successfully Downloaded In Social Media Post Folder";

    /** English, home, "Love", "Romantic", then a tap on status `row`: the frame screen. */
    static QoutsFrameActivity frames(int row) throws Exception {
        // Home row 0 and then sub-category row 0 lead to the statuses list; the inner tap's result
        // is the screen the outer tap searches.
        Activity list = tap(tap(home(), R.id.recycler_view, 0), R.id.recyclerView, 0);
        // The cast throws if the row opened any other screen, so a wrong route fails here rather
        // than later.
        return (QoutsFrameActivity) tap(list, R.id.recyclerView, row);
    }

    static Activity home() throws Exception {
        return HomeTest.home(HomeTest.launcher(), R.id.english);
    }

    /** Taps a row once the list has laid it out and opens what the tap started. */
    static Activity tap(Activity a, int listId, int row) throws Exception {
        ViewGroup list = a.findViewById(listId);
        // The list lays out its rows after the screen starts, so getChildAt(row) could still be
        // null; for row 1 the wait needs at least two children.
        waitUntil(() -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
        Activity next = follow(a);
        settle();
        return next;
    }

    /** The page the pager shows. */
    static View page(QoutsFrameActivity q) {
        // The pager keeps neighbouring pages as children too; only the visible one has its left
        // edge at the scroll offset (with 320 px pages, page 2 sits at left 640 while scrollX is
        // 640). The method returns null when none matches, and shown would then throw.
        for (int i = 0; i < q.viewPager.getChildCount(); i++)
            if (q.viewPager.getChildAt(i).getLeft() == q.viewPager.getScrollX()) return q.viewPager.getChildAt(i);
        return null;
    }

    static String shown(QoutsFrameActivity q) {
        // The text is styled from HTML, and toString drops the spans so the result can be compared
        // with PLAIN.
        return ((TextView) page(q).findViewById(R.id.pagetext)).getText().toString();
    }

    static void touch(View v, long t, int action, float x) {
        // The event is placed at the vertical middle of the view, with down time and event time
        // both set to t and no meta state.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        touch(v, t, MotionEvent.ACTION_DOWN, 280);
        // Five moves of 45 px take x from 280 to 55 (280 − 45·5) over 50 ms; the UP event at t+60
        // lands on that same x, so the fling is leftward and fast enough to turn the page.
        for (int i = 1; i <= 5; i++) touch(v, t + 10 * i, MotionEvent.ACTION_MOVE, 280 - 45 * i);
        touch(v, t + 60, MotionEvent.ACTION_UP, 55);
        // Running the queued main-looper tasks lets the page scroll finish before page() compares
        // left edges with scrollX.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void doubleTap(View v) {
        long t = SystemClock.uptimeMillis();
        // Two taps at the same x, 100 ms apart and each 50 ms long, fall within the platform's
        // double-tap timeout.
        for (int i = 0; i < 2; i++) {
            touch(v, t + 100 * i, MotionEvent.ACTION_DOWN, 160);
            touch(v, t + 100 * i + 50, MotionEvent.ACTION_UP, 160);
        }
        // The clock is moved a second so that delayed tasks posted by the tap handling run before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String clipboard(Activity a) {
        ClipData clip = a.getSystemService(ClipboardManager.class).getPrimaryClip();
        // The clip must be plain text before item 0 is read; an empty clipboard gives a null clip
        // and fails here.
        assertTrue(clip.getDescription().hasMimeType("text/plain"));
        return clip.getItemAt(0).getText().toString();
    }

    static File saved(QoutsFrameActivity q, int page) {
        // The name is looked up by page index in fileNames, so it only matches the file that was
        // saved from that page.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Socail Media Post/" + q.fileNames.get(page) + ".jpg");
    }

    /** The image is a JPEG of the frame area (the pager and the like icon). */
    static void assertFrameImage(QoutsFrameActivity q, InputStream in) throws Exception {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Options records the MIME type; for the image to be the frame drawn one to one, its size
        // has to equal makeImageLayout's size.
        Bitmap b = BitmapFactory.decodeStream(in, null, o);
        in.close();
        assertEquals("image/jpeg", o.outMimeType);
        assertEquals(q.makeImageLayout.getWidth(), b.getWidth());
        assertEquals(q.makeImageLayout.getHeight(), b.getHeight());
    }

    static String dialogMessage() {
        // With no alert dialog shown, getLatestAlertDialog is null and this call throws.
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void grant(Activity a) {
        // The grant is made on the application, so later permission checks pass; a pending request
        // still needs onRequestPermissionsResult called by hand.
        shadowOf(a.getApplication()).grantPermissions(WRITE);
    }

    @Test
    public void statusOpensFramesOnItAndSwipeMovesCopyAndSaveToTheNextQuote() throws Exception {
        QoutsFrameActivity q = frames(1);
        assertEquals(PLAIN[1], shown(q));
        ImageView background = page(q).findViewById(R.id.pagebackground);
        // The swipe waits until the first page's background has loaded.
        waitUntil(() -> background.getDrawable() != null);

        swipeLeft(q.viewPager);
        assertEquals(PLAIN[2], shown(q));
        q.copyTextLayout.performClick();
        assertEquals(PLAIN[2], clipboard(q));
        grant(q);
        q.saveLayout.performClick();
        // Index 2 is the page after the swipe, which shows that save writes the page now on
        // screen.
        assertTrue(saved(q, 2).isFile());
    }

    @Test
    public void favouriteOpensFramesOfTheFavouritesOnIt() throws Exception {
        // as an earlier run left them: newest first
        PrefsStore.setPref("jsonarray", new JSONArray().put(new JSONObject().put("favoritetext", QUOTES[2]))
                .put(new JSONObject().put("favoritetext", QUOTES[0])).toString());
        Activity home = home();
        ViewGroup drawer = home.findViewById(R.id.nav_view);
        drawer.getChildAt(0).performClick(); // "Favorites"
        Activity favourites = follow(home);
        assertTrue(favourites instanceof FevoriteActivity);
        // The favourites are stored newest first (QUOTES[2], then QUOTES[0]), so row 1 is
        // QUOTES[0].
        QoutsFrameActivity q = (QoutsFrameActivity) tap(favourites, R.id.recyclerView, 1);
        assertEquals(PLAIN[0], shown(q));
        // selectedText keeps the HTML form while the page shows the plain one.
        assertEquals(QUOTES[0], q.selectedText);
    }

    @Test
    public void doubleTapStoresTheQuoteFirstInTheFavouritesOnce() throws Exception {
        QoutsFrameActivity q = frames(0);
        // A double tap on page 0 adds QUOTES[0] and shows the static like icon.
        doubleTap(q.viewPager);
        assertEquals(View.VISIBLE, QoutsFrameActivity.likeImage.getVisibility());
        swipeLeft(q.viewPager);
        doubleTap(q.viewPager);
        // The second double tap on page 1 must not add QUOTES[1] again; that leaves two entries,
        // with the newest at index 0.
        doubleTap(q.viewPager);
        assertEquals(2, AppConstants.favorites.length());
        assertEquals(QUOTES[1], AppConstants.favorites.getJSONObject(0).getString("favoritetext"));
        assertEquals(QUOTES[0], AppConstants.favorites.getJSONObject(1).getString("favoritetext"));
        // Reparsing the stored preference and printing it again makes both sides use the same
        // formatting, so the saved copy must match the in-memory array.
        assertEquals(AppConstants.favorites.toString(), new JSONArray(PrefsStore.getPref("jsonarray")).toString());
    }

    @Test
    public void copyPutsThePlainQuoteOnTheClipboardWithAToast() throws Exception {
        QoutsFrameActivity q = frames(1);
        q.copyTextLayout.performClick();
        assertEquals(PLAIN[1], clipboard(q));
        // The toast uses its own layout, so its text is read from R.id.textview inside that view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.textview);
        assertEquals("Text Copied", toast.getText().toString());
    }

    @Test
    public void saveWritesTheFrameAsJpegAndOkShowsTheAd() throws Exception {
        QoutsFrameActivity q = frames(0);
        grant(q);
        q.saveLayout.performClick();
        assertFrameImage(q, new FileInputStream(saved(q, 0)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(SAVED, dialogMessage());
        // isLoaded turning false after the OK click and one looper task is how the test sees the
        // ad taken for display.
        assertTrue(q.interstitialAd.ad.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(q.interstitialAd.ad.isLoaded());
        assertFalse(dialog.isShowing());
        assertFileNames(QoutsFrameActivity::randomString);
    }

    /** Random file names are never empty, hold only letters and digits, and do not meet. */
    static void assertFileNames(Supplier<String> random) {
        Set<String> names = new HashSet<>();
        // There are 2000 draws; a duplicate leaves the set smaller than 2000, and the + in the
        // pattern rejects an empty name.
        for (int i = 0; i < 2000; i++) {
            String name = random.get();
            assertTrue(name, name.matches("[A-Za-z0-9]+"));
            names.add(name);
        }
        assertEquals(2000, names.size());
    }

    /** Where no image can be written, the frame screen and the editor show the error, and no
     *  dialog that says it was saved. */
    @Test
    public void saveThatCannotWriteShowsTheErrorAndNoSavedDialog() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Socail Media Post");
        // Pictures is created first so that createNewFile can place a plain file under the
        // folder's name.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile()); // a file where the folder belongs
        QoutsFrameActivity q = frames(0);
        grant(q);
        q.textOptionsLayout.performClick();
        ChangebackgroundActivity editor = (ChangebackgroundActivity) follow(q);
        // The frame screen's save and the editor's save must fail the same way.
        for (View save : new View[]{q.saveLayout, editor.findViewById(R.id.imgsave)}) {
            // The reset makes getLatestToast reflect only the click that follows.
            ShadowToast.reset();
            save.performClick();
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.textview);
            assertEquals("Something wants Wrong Try again", toast.getText().toString());
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Nothing was written, so no media scan may be broadcast.
        for (Intent sent : shadowOf(q.getApplication()).getBroadcastIntents())
            assertNotEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.getAction());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void saveWithoutPermissionAsksAndSavesOnGrantOrOffersToAskAgain() throws Exception {
        // No grant has been made yet, so the click on save asks for permission instead of writing.
        QoutsFrameActivity q = frames(2);
        q.saveLayout.performClick();
        PermissionsRequest asked = shadowOf(q).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        assertArrayEquals(WRITE, asked.requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A denial must bring a toast and a dialog that offers to ask again.
        q.onRequestPermissionsResult(123, WRITE, new int[]{PERMISSION_DENIED});
        assertTrue(ShadowToast.showedToast("Permission Denied"));
        assertEquals("You need to allow access permissions", dialogMessage());
        AlertDialog retry = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A distinct request object proves the dialog's positive button asked a second time, with
        // the same code.
        assertNotSame(asked, shadowOf(q).getLastRequestedPermission());
        assertEquals(123, shadowOf(q).getLastRequestedPermission().requestCode);

        grant(q);
        // Once granted, the result alone saves page 2, with no second click.
        q.onRequestPermissionsResult(123, WRITE, new int[]{PERMISSION_GRANTED});
        assertTrue(saved(q, 2).isFile());
        assertEquals(SAVED, dialogMessage());
    }

    @Test
    public void shareSendsTheStoredFrameWithTheStoreLinkOrAsksForPermission() throws Exception {
        QoutsFrameActivity q = frames(0);
        q.shareLayout.performClick();
        assertEquals(123, shadowOf(q).getLastRequestedPermission().requestCode);
        // The platform sends a permission request as an activity start with this action; the null
        // that follows shows the chooser was not opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(q).getNextStartedActivity().getAction());
        assertNull(shadowOf(q).getNextStartedActivity());

        grant(q);
        q.shareLayout.performClick();
        Intent chooser = shadowOf(q).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.norvadex.socailmediapost",
                share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes through the media store, so it is shared as a content URI under external
        // images.
        assertTrue(image.toString().startsWith("content://media/external/images/media/"));
        assertFrameImage(q, q.getContentResolver().openInputStream(image));
    }

    @Test
    public void backgroundAndTextStyleOpenTheEditorOnTheQuoteInFrameAndTextMode() throws Exception {
        QoutsFrameActivity q = frames(1);
        // Background opens the editor in frame mode with its list shown; text options open it in
        // text mode with the text tools shown; both get the plain quote.
        q.backgroundLayout.performClick();
        ChangebackgroundActivity frame = (ChangebackgroundActivity) follow(q);
        assertEquals(PLAIN[1], frame.textView.getText().toString());
        assertTrue(frame.frameMode);
        assertEquals(View.VISIBLE, frame.recyclerView.getVisibility());

        q.textOptionsLayout.performClick();
        ChangebackgroundActivity text = (ChangebackgroundActivity) follow(q);
        assertEquals(PLAIN[1], text.textView.getText().toString());
        assertFalse(text.frameMode);
        assertEquals(View.VISIBLE, text.textOperationLayout.getVisibility());
    }
}
