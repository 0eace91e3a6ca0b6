package com.valvotro.moses2.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syverex.la.WithServer;
import com.syverex.la.main.modules.splash.SplashActivity;

import com.valvotro.moses2.support.TrackerRestart;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** The app's start and its leaving are recorded as app events and uploaded to the tracking server. */
@RunWith(RobolectricTestRunner.class)
public class MosesUploadTest extends WithServer {

    /**
     * The tracker starts once per process and binds to that process's Application and report URL;
     * this JVM runs many applications, so let this test's application start it afresh, and the next
     * test's application after it.
     */
    @BeforeClass
    @AfterClass
    public static void restartTheTracker() throws Exception {
        TrackerRestart.restart();
    }

    @Test
    public void leavingTheAppUploadsItsEvents() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        splash.pause().stop().destroy();
        String events = "[]";
        for (int i = 0; i < 300 && "[]".equals(events); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            events = StubServer.reportedEvents("moses_kkl_app");
        }
        assertTrue(events, events.contains("\"eventType\":\"app_start\",\"url\":\"" + SplashActivity.class.getName()));
        assertTrue(events, events.contains("\"eventType\":\"app_end\",\"url\":\"home\""));
    }
}
