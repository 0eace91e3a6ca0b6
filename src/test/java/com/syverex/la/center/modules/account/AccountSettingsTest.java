/*
 * Logs demo01 in through the login screen, changes its password or its login name on the settings
 * screens, then logs in again to confirm the change took effect on the server. The MeTab in
 * screens keeps every activity the tests build so that logOut can close them. A server is started
 * before each test because both tests change the same account. Waits are bounded loops of runFor
 * steps.
 */
package com.syverex.la.center.modules.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.syverex.la.main.modules.register.RegisterSteps.nextStarted;
import static com.syverex.la.main.modules.register.RegisterSteps.runFor;
import static com.syverex.la.main.modules.register.RegisterSteps.type;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import com.syverex.la.WithServer;
import com.syverex.la.center.modules.account.loginName.ModifyLoginNameActivity;
import com.syverex.la.center.modules.account.loginPwd.ModifyLoginPwdActivity;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Change the password and change the login name, each checked by logging in again. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends WithServer {

    /**
     * Never opened; it only keeps the built screens so they can be closed.
     */
    private final MeTab screens = new MeTab();

    /** A fresh server for each test, as both tests change demo01. */
    @Before
    public void freshServer() throws Exception {
        // startServer sets la.env.host to the port of the newly started server, so the app
        // addresses that server.
        startServer();
    }

    @After
    public void logOut() throws Exception {
        screens.close();
    }

    /** Logs in on the login screen; answers the screen it opens (null when it opens none). */
    private String logIn(String name, String password) throws InterruptedException {
        // A fixed secure ANDROID_ID is set before every login, so each login reports the same
        // device value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68");
        LoginActivity login = screens.keep(Robolectric.buildActivity(LoginActivity.class).setup());
        type(login, R.id.login_account_number_et, name);
        type(login, R.id.login_password_et, password);
        login.findViewById(R.id.login_next_bt).performClick();
        // A refused login starts no screen, so nextStarted gives null and logIn returns null;
        // otherwise logIn returns the started component's class name.
        Intent next = nextStarted(login);
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Runs up to 200 single steps and stops early once the screen is finishing; callers assert
     * afterwards.
     */
    private static void waitFinished(Activity screen) throws InterruptedException {
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            runFor(1);
        }
    }

    @Test
    public void passwordChangesOnlyWithTheRightOldPassword() throws Exception {
        assertEquals(MainActivity.class.getName(), logIn("demo01", "123456"));
        ModifyLoginPwdActivity screen = screens.keep(Robolectric.buildActivity(ModifyLoginPwdActivity.class).setup());
        // A wrong old password comes first: after 40 steps the screen must still be open, meaning
        // the change was refused.
        type(screen, R.id.et_old_pwd, "999999");
        type(screen, R.id.et_new_pwd, "abc456");
        type(screen, R.id.et_confirm_new_pwd, "abc456");
        screen.findViewById(R.id.btn_confirm).performClick();
        runFor(40);
        assertFalse(screen.isFinishing());

        // Only the old-password field is retyped; the new and confirm fields keep abc456 from the
        // first attempt.
        type(screen, R.id.et_old_pwd, "123456");
        screen.findViewById(R.id.btn_confirm).performClick();
        waitFinished(screen);
        assertTrue(screen.isFinishing());
        UserSession.getInstance().logout(false);

        // The old password now starts no screen, and the new one reaches MainActivity.
        assertEquals(null, logIn("demo01", "123456"));
        assertEquals(MainActivity.class.getName(), logIn("demo01", "abc456"));
    }

    @Test
    public void loginNameChangesUnlessAnotherAccountHasIt() throws Exception {
        assertEquals(MainActivity.class.getName(), logIn("demo01", "123456"));
        ModifyLoginNameActivity screen = screens.keep(Robolectric.buildActivity(ModifyLoginNameActivity.class).setup());
        // demo02 belongs to another account, so no "remind" dialog may appear.
        type(screen, R.id.et_new_login_name, "demo02");
        screen.findViewById(R.id.btn_confirm).performClick();
        runFor(40);
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("remind"));

        type(screen, R.id.et_new_login_name, "pupil7a");
        screen.findViewById(R.id.btn_confirm).performClick();
        DialogFragment done = null;
        // Waits up to 200 steps for the "remind" dialog that marks success.
        for (int i = 0; i < 200 && done == null; i++) {
            runFor(1);
            done = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("remind");
        }
        assertTrue(done.isAdded());
        UserSession.getInstance().logout(false);

        // The old password still works under the new name.
        assertEquals(MainActivity.class.getName(), logIn("pupil7a", "123456"));
    }
}
