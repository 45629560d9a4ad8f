package com.norvadex.socailmediapost;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.prefs.PrefsStore;
import app.touch.AppConstants;

import com.androidnetworking.internal.InternalNetworking;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ServerSetting;
import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric pointed at the stand-in server (stubs/data, loopback, free port),
 * with the app's process-wide state as a fresh process has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The app's own OkHttp addresses, before the setting points them at the stand-in server. */
    static final String CONDITION_URL = AppConstants.conditionUrl, STATUS_URL = AppConstants.statusUrl;
    public StandInServer server;

    @Before
    public void startServer() throws Exception {
        point(StandInServer.start(Paths.get("stubs/data"), 0));
        AppConstants.language = "Gujarati";
        AppConstants.allCategories = new JSONArray();
        AppConstants.categoriesLoaded = false;
        AppConstants.selectedCategory = "";
        AppConstants.latestCategoryId = "";
        AppConstants.latestSubCategoryId = "";
        AppConstants.statusListOpenedFrom = "";
        AppConstants.currentStatuses = new JSONArray();
        AppConstants.favorites = new JSONArray();
        AppConstants.latestStatuses = new JSONArray();
        AppConstants.framesOpenedFrom = "";
        AppConstants.screenTitle = "";
        AppConstants.editorMode = null;
        AppConstants.bucketKey = "bucketUrl";
        AppConstants.isPremium = false;
        InternalNetworking.sHttpClient = null;
        new PrefsStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("socialpost.server");
    }

    /** Serves a copy of stubs/data with one file changed. */
    public void serve(String file, UnaryOperator<String> change) throws Exception {
        Path from = Path.of("stubs/data"), dir = Files.createTempDirectory("data");
        try (var files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator)
                if (!Files.isDirectory(p)) {
                    Files.createDirectories(dir.resolve(from.relativize(p)).getParent());
                    Files.copy(p, dir.resolve(from.relativize(p)));
                }
        }
        Files.writeString(dir.resolve(file), change.apply(Files.readString(dir.resolve(file))));
        server.stop();
        point(StandInServer.start(dir, 0));
    }

    /** Serves from this server: the setting, and the app's own addresses through it. */
    void point(StandInServer to) {
        server = to;
        System.setProperty("socialpost.server", server.baseUrl());
        AppConstants.conditionUrl = ServerSetting.redirect(CONDITION_URL);
        AppConstants.statusUrl = ServerSetting.redirect(STATUS_URL);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets background work and the main looper settle for a short while. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Opens the activity that the given one started last, as the system would. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", next != null && next.getComponent() != null);
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }
}
