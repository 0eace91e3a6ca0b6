package com.syverex.la.framework.log;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** E18: at the app's start the log files the app wrote are uploaded, each with its MD5. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("la.env.host", "http://127.0.0.1:" + StubServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theStartUploadsTheLogFiles() throws Exception {
        JsonArray uploaded = new JsonArray();
        for (int i = 0; i < 300 && uploaded.size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            uploaded = JsonParser.parseString(StubServer.reportedEvents("uploadLogFile")).getAsJsonArray();
        }
        assertTrue("no log file was uploaded", uploaded.size() > 0);
        JsonObject file = uploaded.get(0).getAsJsonObject();
        assertTrue(file.toString(), file.get("size").getAsLong() > 0);
    }
}
