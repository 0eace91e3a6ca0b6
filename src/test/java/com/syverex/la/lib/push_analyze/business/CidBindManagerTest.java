package com.syverex.la.lib.push_analyze.business;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;
import com.syverex.la.WithServer;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.syverex.la.main.modules.splash.SplashActivity;
import com.valvotro.moses2.support.TrackerRestart;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.StubServer;

/** An app start with a member signed in binds the push client id to the member; the bind reaches the tracking server when the member leaves the app. */
@RunWith(RobolectricTestRunner.class)
public class CidBindManagerTest extends WithServer {

    /** The tracker starts once per process with that process's report URL. */
    @BeforeClass
    @AfterClass
    public static void restartTheTracker() throws Exception {
        TrackerRestart.restart();
    }

    @After
    public void logOut() {
        UserSession.getInstance().logout(false);
    }

    @Test
    public void aStartWithAMemberSignedInBindsThePushClientId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        idle(20);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "6b0e3f8a2d9c4175");
        assertTrue(new LoginManager().login("demo01", PasswordEncryptor.encrypt("123456")).success());
        String userId = UserSession.getInstance().getUserId();
        // the app starts again with demo01 signed in; the push SDK then reports its client id
        app.onCreate();
        idle(50);
        // the member opens the app and leaves it: the tracker sends what it holds
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        splash.pause().stop().destroy();
        String cid = PushManager.getInstance().getClientid(app);
        JsonObject bound = bindEvent("dev_id", cid);
        assertTrue("no bind event for client " + cid, bound != null);
        assertTrue(bound.toString(), userId.equals(bound.get("uid").getAsString()));
    }

    /** The kkl_push_sdk event whose field holds the value, once the tracker has sent it (null if it never comes). */
    static JsonObject bindEvent(String field, String value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle(1);
            for (JsonElement e : JsonParser.parseString(StubServer.reportedEvents("kkl_push_sdk")).getAsJsonArray()) {
                JsonObject event = e.getAsJsonObject();
                if (event.has(field) && value.equals(event.get(field).getAsString())) {
                    return event;
                }
            }
        }
        return null;
    }

    static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
