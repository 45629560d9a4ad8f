/*
 * Exercises the status editor reached from the frame screen: frame mode with served frame images
 * and their text colours, text mode with font and colour panels, the first toolbar item switching
 * between download and check icons, saving and sharing the rendered preview, and the storage
 * permission path. Every test seeds process-wide AppConstants with two statuses, opens the frame
 * screen on the second, taps one of its buttons and follows to the editor. Saved images land in a
 * folder under the public Pictures directory, which saved() lists to count writes.
 */
package com.norvadex.socailmediapost;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import app.touch.AppConstants;
import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;
import com.norvadex.socailmediapost.Activitys.QoutsFrameActivity;

import java.io.File;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The editor, opened by the frame screen's buttons. */
public class EditorTest extends AppTestBase {
    /**
     * The one permission the editor is expected to request for save and share.
     */
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** The frame screen as a tapped status opens it (second of two), then one of its editor buttons. */
    static ChangebackgroundActivity editor(int button) throws Exception {
        // Sets the frame screen's origin as a subcategory status list, and fills currentStatuses
        // for it to read.
        AppConstants.framesOpenedFrom = "COMEFROMESUBCATLIT";
        // Both statuses carry HTML tags; index 1 picks the second, and the editor's text check
        // below expects the tags stripped, so "<i>Love</i> is <b>us</b>." shows as "Love is us.".
        AppConstants.currentStatuses = new JSONArray("[{\"text\":\"<b>You</b> are my <i>home</i>.\"},{\"text\":\"<i>Love</i> is <b>us</b>.\"}]");
        QoutsFrameActivity frames = open(QoutsFrameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QoutsFrameActivity.class).putExtra("index", 1));
        // Lets the frame screen finish its startup work before the button is tapped.
        settle();
        frames.findViewById(button).performClick();
        ChangebackgroundActivity editor = (ChangebackgroundActivity) follow(frames);
        assertEquals("Love is us.", editor.textView.getText().toString());
        // The menu must exist before the icon and menu helpers below read or drive it.
        assertNotNull(editor.menu);
        return editor;
    }

    /**
     * listFiles returns null while the folder does not exist, so that case becomes an empty array
     * and a count of 0 means nothing was saved.
     */
    static File[] saved() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Socail Media Post").listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * The first menu item is the save or done action; its icon's resource id tells which state the
     * toolbar is in, download or check.
     */
    static int icon(ChangebackgroundActivity a) {
        return shadowOf(a.menu.getItem(0).getIcon()).getCreatedFromResId();
    }

    /**
     * Robolectric's legacy typeface shadow records what the typeface was created from; for a font
     * file the family name is its path, e.g. res/font/tff3.ttf.
     */
    static String font(ChangebackgroundActivity a) {
        return ((ShadowLegacyTypeface) Shadow.extract(a.textView.getTypeface())).getFontDescription().getFamilyName();
    }

    /**
     * Runs the item's action as if it were selected, without going through any menu UI.
     */
    static void menu(ChangebackgroundActivity a, int id) {
        a.menu.performIdentifierAction(id, 0);
    }

    /** A touch at the given fractions of the view, moved (each step one event) and lifted. */
    static void touch(View v, float fy, float... fx) {
        // fy is the vertical fraction shared by all events, and fx holds one horizontal fraction
        // per event, each 30 ms after the previous; for fx .3, .6, 1 on a view 200 px wide at x
        // 10, it sends DOWN at 70, MOVE at 130 and UP at 210.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < fx.length; i++) {
            // The first event is always DOWN, so a single fraction sends only a DOWN with no UP;
            // the last is UP, and any between are MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == fx.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Dispatched from the root view with window coordinates, so normal hit-testing routes
            // it to whatever view lies under the point.
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, action,
                    at[0] + v.getWidth() * fx[i], at[1] + v.getHeight() * fy, 0));
        }
    }

    /**
     * The centre pixel serves as a fingerprint for comparing the preview with a served frame file.
     */
    static int pixel(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * Decodes the same file the server sends for that frame name, so its centre pixel is what the
     * preview should show.
     */
    static int served(String frame) {
        return pixel(BitmapFactory.decodeFile("stubs/data/files/media-host.example/social-media-post/frame/" + frame));
    }

    @Test
    public void frameModeListsServedFramesAndTapSetsPreviewAndTextColour() throws Exception {
        // Opened with the frame button, so the editor starts in frame mode with the frame list
        // showing.
        ChangebackgroundActivity a = editor(R.id.change_backgroundmain);
        assertTrue(a.frameMode);
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        // Waits until at least four frames are laid out, because the fourth is tapped below.
        waitUntil(() -> a.recyclerView.getChildCount() > 3);
        String[] names = new String[6], colours = new String[6];
        for (int i = 0; i < 6; i++) {
            names[i] = a.colors.get(i).name;
            colours[i] = a.colors.get(i).getColor();
        }
        assertArrayEquals(new String[]{"f1.png", "f2.png", "f3.png", "f4.png", "f5.png", "f6.png"}, names);
        // The first three frames give a dark, slightly translucent text colour (alpha F0) and the
        // last three opaque white.
        assertArrayEquals(new String[]{"#F0000000", "#F0000000", "#F0000000", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, colours);
        View first = a.recyclerView.getChildAt(0), fourth = a.recyclerView.getChildAt(3);
        // The fourth frame sits on the first one's row, to its right, so the list runs
        // horizontally at least that far.
        assertTrue(fourth.getLeft() > first.getLeft() && fourth.getTop() == first.getTop());
        assertEquals(R.drawable.ic_download, icon(a));

        // DOWN, MOVE and UP all at the centre act as a tap.
        touch(first, .5f, .5f, .5f);
        assertEquals(0xF0000000, a.textView.getCurrentTextColor());
        // Choosing a frame switches the first menu icon to the check.
        assertEquals(R.drawable.ic_check_black_24dp, icon(a));
        // The preview image arrives after the tap, so the test waits for a drawable.
        waitUntil(() -> a.previewImage.getDrawable() != null);
        assertEquals(served("f1.png"), pixel(((BitmapDrawable) a.previewImage.getDrawable()).getBitmap()));
        touch(fourth, .5f, .5f, .5f);
        assertEquals(0xFFFFFFFF, a.textView.getCurrentTextColor());
        // A drawable is already set from the first frame, so the wait is for its centre pixel to
        // match f4 rather than for non-null.
        waitUntil(() -> pixel(((BitmapDrawable) a.previewImage.getDrawable()).getBitmap()) == served("f4.png"));

        // Done in frame mode leaves frame mode for the text tools and restores the download icon
        // without finishing the screen.
        menu(a, R.id.done);
        assertFalse(a.frameMode);
        assertEquals(View.GONE, a.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, a.textOperationLayout.getVisibility());
        assertEquals(R.drawable.ic_download, icon(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void textModeFontsAndColourPanelsCloseOnDoneOrBack() throws Exception {
        // Opened with the text button, so the frame list is hidden from the start.
        ChangebackgroundActivity a = editor(R.id.changetextopration);
        assertFalse(a.frameMode);
        assertEquals(View.GONE, a.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, a.textOperationLayout.getVisibility());

        a.findViewById(R.id.textstyle).performClick();
        assertEquals(View.VISIBLE, a.textStyleSubsection.getVisibility());
        assertEquals(R.drawable.ic_check_black_24dp, icon(a));
        // Button i sets font file tff(i+1) and keeps the normal style, so a font switch does not
        // carry bold or italic.
        int[] fonts = {R.id.tff1, R.id.tff2, R.id.tff3, R.id.tff4, R.id.tff5};
        for (int i = 0; i < 5; i++) {
            a.findViewById(fonts[i]).performClick();
            assertEquals("res/font/tff" + (i + 1) + ".ttf", font(a));
            assertEquals(Typeface.NORMAL, a.textView.getTypeface().getStyle());
        }
        menu(a, R.id.done);
        assertEquals(View.GONE, a.textStyleSubsection.getVisibility());
        assertEquals(R.drawable.ic_download, icon(a));

        a.findViewById(R.id.textcolor).performClick();
        assertEquals(View.VISIBLE, a.colorSubsection.getVisibility());
        assertEquals(R.drawable.ic_check_black_24dp, icon(a));
        // Settling first lets the slider lay out, since touch reads its size and location.
        settle();
        // Drags across the slider to its right edge (fraction 1), where the test expects white.
        touch(a.colorSlider, .5f, .3f, .6f, 1f);
        assertEquals(0xFFFFFFFF, a.textView.getCurrentTextColor());
        menu(a, R.id.done);
        assertEquals(View.GONE, a.colorSubsection.getVisibility());
        assertEquals(R.drawable.ic_download, icon(a));
        assertEquals(0xFFFFFFFF, a.textView.getCurrentTextColor());
        // Done inside a panel only closes it; nothing is saved.
        assertEquals(0, saved().length);

        // Back closes an open panel first (style, then colour), and leaves only when none is open.
        a.findViewById(R.id.textstyle).performClick();
        // The style panel stays open while the colour panel opens, so both are open when Back is
        // pressed.
        a.findViewById(R.id.textcolor).performClick();
        a.onBackPressed();
        assertEquals(View.GONE, a.textStyleSubsection.getVisibility());
        assertEquals(View.VISIBLE, a.colorSubsection.getVisibility());
        a.onBackPressed();
        assertEquals(View.GONE, a.colorSubsection.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void doneSavesPreviewAsJpegAndShareOffersStoredImage() throws Exception {
        ChangebackgroundActivity a = editor(R.id.changetextopration);
        // Granted up front so share and save run without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);

        menu(a, R.id.shareimg);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri stored = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image is inserted into MediaStore, so the stream is a content uri under the
        // external images collection, not a file path.
        assertTrue(stored.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        // The text extra is exactly the app's store page address.
        assertEquals("http://play.google.com/store/apps/details?id=com.norvadex.socailmediapost", share.getStringExtra(Intent.EXTRA_TEXT));
        Bitmap image = BitmapFactory.decodeStream(a.getContentResolver().openInputStream(stored));
        // The image has the preview layout's exact size, so it is a render of that layout.
        assertEquals(a.previewLayout.getWidth(), image.getWidth());
        assertEquals(a.previewLayout.getHeight(), image.getHeight());

        menu(a, R.id.done);
        File[] files = saved();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        byte[] jpeg = java.nio.file.Files.readAllBytes(files[0].toPath());
        // 0xFFD8 is the JPEG start-of-image marker; masking each byte with 0xFF makes it unsigned,
        // so bytes -1 and -40 give 0xFF and 0xD8, combined as 0xFFD8, proving real JPEG data under
        // the .jpg name.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        assertEquals(a.previewLayout.getWidth(), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Image Successfully Downloaded In Social Media Post Folder", shadowOf(dialog).getMessage().toString());
        // The interstitial is loaded by the time the dialog shows; after Ok it is no longer
        // loaded, which the test takes as its having been shown.
        assertTrue(a.interstitialAd.ad.isLoaded());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse("interstitial shown", a.interstitialAd.ad.isLoaded());
        assertTrue(a.isFinishing());

        // The editor's file-name generator is held to the same checks the frame screen's tests
        // apply.
        QoutsFrameActivityTest.assertFileNames(a::randomFileName);
    }

    @Test
    public void saveAndShareAskPermissionWhenMissingAndDenialOffersRetry() throws Exception {
        // Without permission, none of the three actions may save or share; each must only ask.
        ChangebackgroundActivity a = editor(R.id.changetextopration);
        Object last = null;
        // Save button, share button and done item in turn; assertNotSame on each request proves
        // every press made a request of its own.
        for (Runnable press : new Runnable[]{() -> a.findViewById(R.id.imgsave).performClick(),
                () -> a.findViewById(R.id.shareimg).performClick(), () -> menu(a, R.id.done)}) {
            press.run();
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            assertNotSame(last, asked);
            assertArrayEquals(new String[]{WRITE}, asked.requestedPermissions);
            assertEquals(123, asked.requestCode);
            last = asked;
        }
        // Drains every started intent; none may be a chooser, since sharing has to wait for
        // permission.
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; )
            assertNotEquals(Intent.ACTION_CHOOSER, next.getAction());
        assertEquals(0, saved().length);

        // The denial shows a toast and a retry dialog whose positive button asks again, still
        // saving nothing.
        a.onRequestPermissionsResult(123, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to allow access permissions", shadowOf(retry).getMessage().toString());
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertNotSame(last, shadowOf(a).getLastRequestedPermission());
        assertEquals(0, saved().length);

        // A grant saves at once; after it the save button saves without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // The grant result saves straight away without another press, so exactly one file appears.
        a.onRequestPermissionsResult(123, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved().length);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Image Successfully Downloaded In Social Media Post Folder", shadowOf(done).getMessage().toString());
        // With permission held, the save button shows a new success dialog at once instead of
        // asking.
        a.findViewById(R.id.imgsave).performClick();
        assertNotSame(done, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
