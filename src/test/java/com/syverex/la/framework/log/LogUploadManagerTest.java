package com.syverex.la.framework.log;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syverex.la.WithServer;
import com.syverex.la.kernal.log.LogThread;
import com.syverex.la.kernal.log.file.LogFileManager;
import com.syverex.la.main.modules.splash.SplashActivity;
import com.valvotro.moses2.support.TrackerRestart;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.StubServer;

/**
 * At the app's start the log files the app wrote are uploaded, each with its MD5; coming back
 * to the foreground uploads at once what was logged meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadManagerTest extends WithServer {

    /** The splash started the tracker, bound to this test's application and server. */
    @AfterClass
    public static void restartTheTracker() throws Exception {
        TrackerRestart.restart();
    }

    @Test
    public void theStartAndTheForegroundUploadTheLogFiles() throws Exception {
        JsonArray uploaded = new JsonArray();
        for (int i = 0; i < 300 && uploaded.size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            uploaded = JsonParser.parseString(StubServer.reportedEvents("uploadLogFile")).getAsJsonArray();
        }
        assertTrue("no log file was uploaded", uploaded.size() > 0);
        JsonObject file = uploaded.get(0).getAsJsonObject();
        assertTrue(file.toString(), file.get("size").getAsLong() > 0);

        // logged after the start's pass (and any earlier one) went through the log folder: the next
        // timed pass is minutes away, the foreground's is at once
        final CountDownLatch passed = new CountDownLatch(1);
        new Handler(LogThread.getThread().getLooper()).post(new Runnable() {
            @Override
            public void run() {
                passed.countDown();
            }
        });
        assertTrue("the log thread is stuck", passed.await(10, TimeUnit.SECONDS));
        byte[] log = ("foreground " + System.nanoTime()).getBytes("UTF-8");
        File logDir = LogFileManager.getInstance(RuntimeEnvironment.getApplication()).getLogDir();
        FileOutputStream out = new FileOutputStream(new File(logDir, "foreground.log"));
        out.write(log);
        out.close();
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(log)));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        try {
            String events = "";
            for (int i = 0; i < 300 && !events.contains(md5); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                events = StubServer.reportedEvents("uploadLogFile");
            }
            assertTrue(events, events.contains(md5));
        } finally {
            splash.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
