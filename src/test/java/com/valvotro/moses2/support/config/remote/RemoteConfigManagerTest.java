/*
 * Checks that the tracker's remote settings, fetched after a fresh start, keep a black-listed page
 * out of the reported events. The tracker is reset around the whole class so its once-per-start
 * settings load for this application. The test first polls the tracker's preferences for the black
 * list. It then drives splash, the guide when it appears, and login on the main looper. Last, it
 * polls the server's reported events until the app end event arrives and checks which pages were
 * reported.
 */
package com.valvotro.moses2.support.config.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.syverex.la.WithServer;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.main.modules.splash.GuideActivity;
import com.syverex.la.main.modules.splash.SplashActivity;
import com.valvotro.moses2.support.Moses;
import com.valvotro.moses2.support.TrackerRestart;
import com.valvotro.opencourse.R;
import java.time.Duration;
import java.util.Arrays;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.StubServer;

/** The tracker's remote settings come from the stand-in at its start; a page on the served black list is not tracked. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest extends WithServer {

    /** The tracker loads its remote settings once per start. */
    @BeforeClass
    @AfterClass
    public static void restartTheTracker() throws Exception {
        // Running both before and after the class means this class's start fetches fresh settings,
        // and the next class does not inherit a tracker bound to this application.
        TrackerRestart.restart();
    }

    @Test
    public void aPageOnTheServedBlackListIsNotTracked() throws Exception {
        Object blackList = null;
        // The settings arrive asynchronously after the start, so this polls up to 300 times, with
        // 20 ms sleeps between looper runs, and stops as soon as a value appears.
        for (int i = 0; i < 300 && blackList == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            blackList = Moses.mosesContext.getPreferences().getValue("blackList");
        }
        // A missing key leaves null, which fails the instanceof check and shows the message.
        assertTrue("no black list from the remote settings", blackList instanceof Object[]);
        assertTrue(Arrays.asList((Object[]) blackList).contains(LoginActivity.class.getName()));

        // the start: splash, on a first run the guide, then the login page (on the black list)
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForStarted(splash.get());
        // The guide shows only on a first run, so both paths are accepted. On the guide path, the
        // splash is handed the guide's OK result so that it starts its next screen.
        if (next.getComponent().getClassName().equals(GuideActivity.class.getName())) {
            ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, next).setup();
            guide.get().findViewById(R.id.guideTv).performClick();
            shadowOf(splash.get()).receiveResult(next, Activity.RESULT_OK, null);
            guide.pause().stop().destroy();
            next = waitForStarted(splash.get());
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        // Idling before destroying lets the login page's lifecycle callbacks run, so the tracker
        // has had its chance to record it.
        shadowOf(Looper.getMainLooper()).idle();
        login.pause().stop().destroy();
        splash.pause().stop().destroy();

        String events = "[]";
        // The app_end event marks that the session's events have been reported; each of up to 300
        // rounds advances the looper by 100 ms.
        for (int i = 0; i < 300 && !events.contains("\"app_end\""); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            events = StubServer.reportedEvents("moses_kkl_app");
        }
        assertTrue(events, events.contains("\"eventType\":\"page\",\"url\":\"" + SplashActivity.class.getName()));
        // The login class name must appear nowhere in the events, not just as a page url.
        assertFalse(events, events.contains(LoginActivity.class.getName()));
    }

    /**
     * Advances the main looper in 100 ms steps, up to 200 times, until the activity has started
     * another screen. getNextStartedActivity consumes the intent, so each started screen is
     * returned once.
     */
    private static Intent waitForStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(activity.getClass().getSimpleName() + " started no screen", next != null);
        return next;
    }
}
