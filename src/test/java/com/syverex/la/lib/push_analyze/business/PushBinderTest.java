/*
 * Robolectric test that types a member's account and password into the login screen, presses its
 * button, and then waits for a kkl_push_sdk event on the stub tracking server that pairs the
 * member's user id with the push SDK's client id. It reuses the polling helpers of
 * CidBindManagerTest: idle runs the main looper between 20 ms sleeps, and bindEvent waits for the
 * matching event. The tracker is restarted before and after the class, and the session is logged
 * out after each test, so later tests start signed out.
 */
package com.syverex.la.lib.push_analyze.business;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.syverex.la.StartProgram;
import com.syverex.la.WithServer;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.moses2.support.TrackerRestart;
import com.valvotro.opencourse.R;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Logging in on the login screen binds the push client id to the member (PushBinder); the bind reaches the tracking server when the member leaves the app. */
@RunWith(RobolectricTestRunner.class)
public class PushBinderTest extends WithServer {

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
    public void loggingInOnTheLoginScreenBindsThePushClientId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Twenty looper passes with 20 ms sleeps, about 0.4 s, let the app's start-up work run
        // before the test begins.
        CidBindManagerTest.idle(20);
        // The device gets a fixed ANDROID_ID before the login screen is built.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3c9e1b7a5d2f4086");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.login_account_number_et)).setText("demo02");
        ((EditText) login.get().findViewById(R.id.login_password_et)).setText("654321");
        login.get().findViewById(R.id.login_next_bt).performClick();
        // The session's user id is read only after this wait returns.
        StartProgram.waitForStarted(login.get());
        String userId = UserSession.getInstance().getUserId();
        // Pausing, stopping and destroying the login screen stands for the member leaving the app,
        // which is when the tracker sends the events it holds.
        login.pause().stop().destroy();
        String cid = PushManager.getInstance().getClientid(app);
        // The event is found by its uid, the reverse of CidBindManagerTest, which searches by
        // dev_id. Its dev_id is then matched against the client id.
        JsonObject bound = CidBindManagerTest.bindEvent("uid", userId);
        assertTrue("no bind event for member " + userId, bound != null);
        assertTrue(bound.toString(), cid.equals(bound.get("dev_id").getAsString()));
    }
}
