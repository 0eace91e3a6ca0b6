/*
 * Tests the login screen: right and wrong password, guest entry, and backing out of QQ sign-in.
 * typeAndLogin covers the typed logins and sets the android id before building the screen. After
 * each test, logOut() resets the session so the next one starts logged out. Results are judged by
 * the intent the screen starts, whether it finishes, the latest toast and the UserSession state.
 */
package com.syverex.la.main.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.syverex.la.main.modules.register.RegisterSteps.runFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentTabHost;
import android.widget.EditText;
import com.syverex.la.WithServer;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.framework.helper.UserSession;
import com.tencent.tauth.Tencent;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in with account name and password against the server stand-in; enter as guest. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends WithServer {

    /** Logs the user out again, as the app's settings page does, so later tests start logged out. */
    @After
    public void logOut() {
        UserSession.getInstance().logout(false);
    }

    /** Opens the login screen, types the name and password and taps the login button. */
    private static LoginActivity typeAndLogin(String name, String password) throws Exception {
        // A device has an android id; the app derives its device id from it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account_number_et)).setText(name);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        // Only taps the button; callers wait with runFor for the server's reply.
        login.findViewById(R.id.login_next_bt).performClick();
        return login;
    }

    @Test
    public void rightPasswordOpensTheMainScreen() throws Exception {
        LoginActivity login = typeAndLogin("demo01", "123456");
        Intent next = null;
        // Login answers asynchronously, so this polls up to 200 steps for the started intent.
        for (int i = 0; i < 200 && next == null; i++) {
            runFor(1);
            next = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail differently from page 0.
        assertEquals(0, next.getIntExtra(MainActivity.PAGE_INDEX, -1));
        // The login screen must finish itself once the main screen is started.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordStaysOnLoginAndShowsTheError() throws Exception {
        LoginActivity login = typeAndLogin("demo01", "999999");
        // Waits 40 steps, then expects no started screen, the login screen still open, and the
        // wrong account-or-password toast.
        runFor(40);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    /** The visitor enters as a guest, and the "me" tab asks the guest to log in. */
    @Test
    public void guestModeOpensTheMainScreenWhoseMeTabAsksToLogIn() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.splash_tourist_mode_tv).performClick();
        // One step lets the guest tap start the main screen and finish the login screen.
        runFor(1);
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Registers the player service's binder for its component, so a bindService call for that
        // component connects under the test runtime.
        Intent fm = new Intent(RuntimeEnvironment.getApplication(), FMPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(fm.getComponent(),
                Robolectric.buildService(FMPlayerService.class, fm).get().onBind(fm));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        try {
            FragmentTabHost host = main.get().findViewById(android.R.id.tabhost);
            // Switching a guest to tab 2 must raise the tourLoginConfirm prompt and put the host
            // back on tab 0.
            host.setCurrentTab(2);
            runFor(10);
            assertNotNull("no log-in prompt", main.get().getSupportFragmentManager().findFragmentByTag("tourLoginConfirm"));
            assertEquals(0, host.getCurrentTab());
        } finally {
            main.pause().stop().destroy();
            runFor(5);
        }
    }

    /** The user backs out of QQ's sign-in screen: the login screen stays, nobody is logged in. */
    @Test
    public void qqSignInBackedOutStaysOnLoginLoggedOut() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The QQ button must start an intent with Tencent's login action; answering it with
        // RESULT_CANCELED acts as the user backing out.
        login.findViewById(R.id.login_qq_tv).performClick();
        runFor(1);
        Intent qq = shadowOf(login).getNextStartedActivity();
        assertEquals(Tencent.ACTION_LOGIN, qq.getAction());
        shadowOf(login).receiveResult(qq, Activity.RESULT_CANCELED, null);
        runFor(10);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // The session must still hold an anonymous user after the cancelled sign-in.
        assertTrue(UserSession.getInstance().getUser().isAnonymous());
    }
}
