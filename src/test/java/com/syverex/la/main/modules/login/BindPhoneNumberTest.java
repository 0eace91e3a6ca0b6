/*
 * Logs in as demo01, then opens the bind-phone screen with the login screen as its context. It
 * requests an SMS code for a fixed number and first enters a code that differs from it, which must
 * leave the screen open. It then enters the real code, which must close the screen. The result is
 * read back from the server through LoginManager's personal-info call, whose mobile number must
 * now equal the bound phone.
 */
package com.syverex.la.main.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.syverex.la.main.modules.register.RegisterSteps.nextStarted;
import static com.syverex.la.main.modules.register.RegisterSteps.runFor;
import static com.syverex.la.main.modules.register.RegisterSteps.type;

import android.content.Intent;
import android.provider.Settings;
import com.syverex.la.WithServer;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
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

/** Bind a phone number to the logged-in account with a code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneNumberTest extends WithServer {

    private static final String PHONE = "13700000055";

    /**
     * keep() takes a started controller and returns its activity, and logOut() closes everything
     * kept.
     */
    private final MeTab screens = new MeTab();

    /** Leaves the screens it opened and logs out, as the app's settings page does. */
    @After
    public void logOut() throws Exception {
        screens.close();
    }

    @Test
    public void theCodeSentToThePhoneBindsItAndAWrongCodeDoesNot() throws Exception {
        // The app derives its device id from ANDROID_ID, so it is set before the first screen is
        // built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68");
        LoginActivity login = screens.keep(Robolectric.buildActivity(LoginActivity.class).setup());
        type(login, R.id.login_account_number_et, "demo01");
        type(login, R.id.login_password_et, "123456");
        login.findViewById(R.id.login_next_bt).performClick();
        // Only the start of MainActivity is checked; the main screen itself is never built here.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        // as the personal information page opens it
        BindPhoneNumberActivity bind = screens.keep(Robolectric.buildActivity(BindPhoneNumberActivity.class,
                new Intent(login, BindPhoneNumberActivity.class)).setup());
        type(bind, R.id.edit_phone_number, PHONE);
        bind.findViewById(R.id.get_verify_code).performClick();
        // Polls StubServer.lastSmsCode in steps of runFor(1), up to 200 times, until a code for
        // this number is recorded.
        for (int i = 0; i < 200 && StubServer.lastSmsCode(PHONE) == null; i++) {
            runFor(1);
        }
        String code = StubServer.lastSmsCode(PHONE);
        // Chooses a code that surely differs from the real one: 000000, unless the real code is
        // 000000, in which case 111111 is used.
        type(bind, R.id.edit_verify, code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.next_step).performClick();
        // Gives the rejected request time to answer; the bind screen must still be open
        // afterwards.
        runFor(30);
        assertFalse(bind.isFinishing());

        type(bind, R.id.edit_verify, code);
        bind.findViewById(R.id.next_step).performClick();
        for (int i = 0; i < 200 && !bind.isFinishing(); i++) {
            runFor(1);
        }
        assertTrue(bind.isFinishing());
        // Asks the server directly for the logged-in user's details, so the check does not rest on
        // anything the screen displayed.
        UserDetailInfoEntity detail = (UserDetailInfoEntity) new LoginManager().getPersonalInfo(UserSession.getInstance().getUserId()).data();
        assertEquals(PHONE, detail.mobileNo);
    }
}
