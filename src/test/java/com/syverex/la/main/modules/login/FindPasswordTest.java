package com.syverex.la.main.modules.login;

import static org.junit.Assert.assertEquals;
import static com.syverex.la.main.modules.register.RegisterSteps.nextStarted;
import static com.syverex.la.main.modules.register.RegisterSteps.runFor;
import static com.syverex.la.main.modules.register.RegisterSteps.type;

import android.app.Activity;
import android.provider.Settings;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StubServer;

/** A12: reset a forgotten password by phone code, then log in with the new password. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest extends WithServer {

    private static final String PHONE = "13800000001"; // demo01 in stubs/server/data/accounts.json

    private final MeTab screens = new MeTab();

    /** Leaves the screens it opened and logs out, as the app's settings page does. */
    @After
    public void logOut() throws Exception {
        screens.close();
    }

    @Test
    public void codeFromThePhoneSetsAPasswordTheLoginAccepts() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68");
        LoginActivity login = screens.keep(Robolectric.buildActivity(LoginActivity.class).setup());
        login.findViewById(R.id.forgot_password).performClick();

        Activity first = screens.keep(Robolectric.buildActivity(FindPasswordFirstActivity.class, nextStarted(login)).setup());
        type(first, R.id.find_first_phone_number_et, PHONE);
        first.findViewById(R.id.find_first_code_bt).performClick();
        for (int i = 0; i < 200 && StubServer.lastSmsCode(PHONE) == null; i++) {
            runFor(1);
        }
        type(first, R.id.find_first_code_et, StubServer.lastSmsCode(PHONE));
        first.findViewById(R.id.find_first_next_bt).performClick();

        Activity second = screens.keep(Robolectric.buildActivity(FindPasswordSecondActivity.class, nextStarted(first)).setup());
        type(second, R.id.find_second_password_et, "abc789");
        second.findViewById(R.id.find_second_next_bt).performClick();

        Activity again = screens.keep(Robolectric.buildActivity(LoginActivity.class, nextStarted(second)).setup());
        type(again, R.id.login_account_number_et, "demo01");
        type(again, R.id.login_password_et, "abc789");
        again.findViewById(R.id.login_next_bt).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
