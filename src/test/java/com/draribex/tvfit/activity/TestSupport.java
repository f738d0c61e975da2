/*
 * Base for the Robolectric activity tests. Each test gets a new content server before it runs, and
 * that server is stopped after the test. The static helpers start activities, follow the intents
 * they fire, pump the main looper and inspect windows and view trees. startNext needs an activity
 * that has just started another, and startHome blocks until the launcher sets isDataReady.
 */
package com.draribex.tvfit.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dabaijing.iever.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import contentserver.ContentServer;

import static org.junit.Assert.assertEquals;

/**
 * What the tests and the start share: the content server stand-in on the app's own server_url,
 * running around each test, waiting for loads, and finding views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Host and port come from the same string resource the app reads, so the app's requests
        // reach this server; if the start throws, the test fails before it runs.
        server = ContentServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    @After
    public void stopServer() {
        // The field stays null when startServer threw, and After still runs.
        if (server != null) {
            // A delay of 0 stops at once, without waiting for open exchanges, so the port is free
            // for the next test's server.
            server.stop(0);
        }
        server = null;
    }

    /** The server's address of a path, as the app resolves it. */
    static String served(String path) {
        return RuntimeEnvironment.getApplication().getString(R.string.server_url) + path;
    }

    /** Runs the main looper until condition holds, for background loads; fails after 10 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each pass, with 20 ms sleeps between passes; if it
        // already holds, the looper is never idled. The deadline is wall-clock time.
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Idling runs the callbacks that background loads posted to the main thread, which
            // would otherwise sit queued.
            ShadowLooper.idleMainLooper();
        }
    }

    /** The launcher, once its home data is in. */
    static MainActivity startHome() throws Exception {
        // visible() attaches and shows the window so the views get laid out and can report
        // positions.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitFor(() -> activity.isDataReady);
        return activity;
    }

    /** Checks that from started expected last, and builds that activity from its intent. */
    static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        // The shadow hands out each recorded intent once, so a later call sees the next one; with
        // none left it gives null, and the next line then throws.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the intent gives the new activity the extras that a real start would.
        return Robolectric.buildActivity(expected, intent).setup().visible().get();
    }

    /** The overlays that the dialogs added to the window manager. */
    static List<View> overlays(Activity activity) {
        List<View> views = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            // Only TYPE_SYSTEM_ALERT windows count, so the activity's own window is left out.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT) {
                views.add(view);
            }
        }
        return views;
    }

    /**
     * Gives the first view at or below view whose text contains text, ignoring case, as
     * findViewsWithText matches; it throws IndexOutOfBoundsException when none matches.
     */
    static View withText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The view tree below view: one line a view, with its id and text. */
    static String dump(View view, String indent) {
        StringBuilder out = new StringBuilder(indent + view.getClass().getSimpleName());
        // A view without an id reports -1, so only positive ids are looked up by name.
        if (view.getId() > 0) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        // Children of a group that is not VISIBLE are skipped, although the group's own line is
        // still written.
        for (int i = 0; view instanceof ViewGroup && view.getVisibility() == View.VISIBLE
                && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(dump(((ViewGroup) view).getChildAt(i), indent + "  "));
        }
        return out.toString();
    }
}
