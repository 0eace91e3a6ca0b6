/*
 * Registers a new student by phone against the test server, then logs in with that account. The
 * login screen's register button leads to SelectSchoolGradeActivity, then RegisterActivity, then
 * MainActivity. Each screen is built by Robolectric from the intent the previous screen recorded,
 * and it is kept in screens so logOut closes it. The SMS code comes from StubServer once the code
 * button is pressed. After a logout, a second LoginActivity uses the same phone and password.
 */
package com.syverex.la.main.modules.register;

import static com.syverex.la.main.modules.register.RegisterSteps.clickInDialog;
import static com.syverex.la.main.modules.register.RegisterSteps.nextStarted;
import static com.syverex.la.main.modules.register.RegisterSteps.pickSchool;
import static com.syverex.la.main.modules.register.RegisterSteps.runFor;
import static com.syverex.la.main.modules.register.RegisterSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.provider.Settings;
import com.syverex.la.WithServer;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.main.modules.login.LoginActivity;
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

/** Register a new student account by phone, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends WithServer {

    /**
     * Used for both the registration and the later login, so the two parts must agree.
     */
    private static final String PHONE = "13900000077"; // no account in stubs/server/data/accounts.json

    private final MeTab screens = new MeTab();

    /** Leaves the screens it opened and logs out, as the app's settings page does. */
    @After
    public void logOut() throws Exception {
        screens.close();
    }

    @Test
    public void phoneCodeAndPasswordMakeAnAccountTheLoginAccepts() throws Exception {
        // Sets a fixed ANDROID_ID before any screen starts, the same value VerifyInfoTest uses.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68");
        LoginActivity login = screens.keep(Robolectric.buildActivity(LoginActivity.class).setup());
        login.findViewById(R.id.register).performClick();
        Intent choose = nextStarted(login);
        assertEquals(SelectSchoolGradeActivity.class.getName(), choose.getComponent().getClassName());
        // The default here is true, so only an explicit false extra passes; a missing extra fails.
        assertFalse(choose.getBooleanExtra("flag", true));
        SelectSchoolGradeActivity schoolGrade = screens.keep(Robolectric.buildActivity(SelectSchoolGradeActivity.class, choose).setup());

        // a school that does not cooperate: next routes to /main/register with its id and the grade
        pickSchool(schoolGrade, R.id.school, "东区", "示例第二中学");
        // The grade opener is followed by two taps in the same select_grade dialog: the grade,
        // then the confirm label.
        schoolGrade.findViewById(R.id.grade).performClick();
        clickInDialog(schoolGrade, "select_grade", "初二");
        clickInDialog(schoolGrade, "select_grade", "确定");
        schoolGrade.findViewById(R.id.next_bt).performClick();
        Intent routed = nextStarted(schoolGrade);
        assertEquals(RegisterActivity.class.getName(), routed.getComponent().getClassName());
        // Both defaults are 0, so a missing extra fails; the intent must carry exactly 3002 and 8
        // for the picked school and grade.
        assertEquals(3002, routed.getIntExtra("school_id", 0));
        assertEquals(8, routed.getIntExtra("grade", 0));
        RegisterActivity register = screens.keep(Robolectric.buildActivity(RegisterActivity.class, routed).setup());
        type(register, R.id.register_phone_number_et, PHONE);
        register.findViewById(R.id.register_code_bt).performClick();
        // Polls up to 200 steps (about 100 ms of looper time plus a 20 ms sleep each) until the
        // server has recorded a code for the phone.
        for (int i = 0; i < 200 && StubServer.lastSmsCode(PHONE) == null; i++) {
            runFor(1);
        }
        type(register, R.id.register_code_et, StubServer.lastSmsCode(PHONE));
        type(register, R.id.register_password_et, "abc123");
        register.findViewById(R.id.register_next_bt).performClick();
        // The next button raises a remind dialog; tapping its enter_kkl button is what leads to
        // MainActivity.
        clickInDialog(register, "remind", register.getString(R.string.enter_kkl));
        assertEquals(MainActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        // Ends the new session so the second login starts logged out.
        UserSession.getInstance().logout(false);

        LoginActivity again = screens.keep(Robolectric.buildActivity(LoginActivity.class).setup());
        type(again, R.id.login_account_number_et, PHONE);
        type(again, R.id.login_password_et, "abc123");
        again.findViewById(R.id.login_next_bt).performClick();
        // Reaching MainActivity again shows that the server accepted the account it just created.
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
