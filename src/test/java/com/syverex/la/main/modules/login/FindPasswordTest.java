/*
 * Covers the forgot-password flow: request an SMS code for a phone, enter it, set a new password
 * and return to login. Each screen is built from the intent the previous one started, taken with
 * nextStarted, and kept in screens for closing. The first test logs in again through the login
 * screen with the new password. The second uses a phone shared by two accounts. It checks that the
 * chooser lists both and that resetting with none picked shows an error. It then checks, through
 * LoginManager calls, that only the picked account's password changed.
 */
package com.syverex.la.main.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.syverex.la.main.modules.register.RegisterSteps.nextStarted;
import static com.syverex.la.main.modules.register.RegisterSteps.runFor;
import static com.syverex.la.main.modules.register.RegisterSteps.type;

import android.app.Activity;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.findpassword.ChooseAccountActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Reset a forgotten password by phone code, then log in with the new password. */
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
        // The device id is derived from ANDROID_ID, so it is set before the login screen is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68");
        LoginActivity login = screens.keep(Robolectric.buildActivity(LoginActivity.class).setup());
        login.findViewById(R.id.forgot_password).performClick();

        Activity first = screens.keep(Robolectric.buildActivity(FindPasswordFirstActivity.class, nextStarted(login)).setup());
        type(first, R.id.find_first_phone_number_et, PHONE);
        first.findViewById(R.id.find_first_code_bt).performClick();
        // Polls up to 200 steps of runFor(1) until the server has recorded a code for this number.
        for (int i = 0; i < 200 && StubServer.lastSmsCode(PHONE) == null; i++) {
            runFor(1);
        }
        type(first, R.id.find_first_code_et, StubServer.lastSmsCode(PHONE));
        first.findViewById(R.id.find_first_next_bt).performClick();

        // For this phone the code leads straight to the password screen. The two-account phone in
        // the next test leads to the chooser instead.
        Activity second = screens.keep(Robolectric.buildActivity(FindPasswordSecondActivity.class, nextStarted(first)).setup());
        type(second, R.id.find_second_password_et, "abc789");
        second.findViewById(R.id.find_second_next_bt).performClick();

        // The password screen must return to login, where demo01 logs in with the new password and
        // reaches MainActivity.
        Activity again = screens.keep(Robolectric.buildActivity(LoginActivity.class, nextStarted(second)).setup());
        type(again, R.id.login_account_number_et, "demo01");
        type(again, R.id.login_password_et, "abc789");
        again.findViewById(R.id.login_next_bt).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void aPhoneWithTwoAccountsResetsTheOneChosen() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68");
        LoginActivity login = screens.keep(Robolectric.buildActivity(LoginActivity.class).setup());
        login.findViewById(R.id.forgot_password).performClick();
        Activity first = screens.keep(Robolectric.buildActivity(FindPasswordFirstActivity.class, nextStarted(login)).setup());
        type(first, R.id.find_first_phone_number_et, "13800000003"); // demo03 and demo04
        first.findViewById(R.id.find_first_code_bt).performClick();
        for (int i = 0; i < 200 && StubServer.lastSmsCode("13800000003") == null; i++) {
            runFor(1);
        }
        type(first, R.id.find_first_code_et, StubServer.lastSmsCode("13800000003"));
        first.findViewById(R.id.find_first_next_bt).performClick();

        // With two accounts on the phone, the first screen must start the chooser rather than the
        // password screen.
        Activity choose = screens.keep(Robolectric.buildActivity(ChooseAccountActivity.class, nextStarted(first)).setup());
        // MeTab.layOut is applied to the list before its rows are read, so view holders exist for
        // the positions looked up below.
        RecyclerView rows = (RecyclerView) MeTab.layOut(choose.findViewById(R.id.accounts));
        assertEquals(2, rows.getAdapter().getItemCount());
        // Position 1 is the second row; its student name and account name must identify demo04.
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("王小丽", ((TextView) second.findViewById(R.id.student_name)).getText().toString());
        assertEquals("demo04", ((TextView) second.findViewById(R.id.account)).getText().toString());
        // Resetting with nothing selected must show the no-account toast instead of moving on.
        choose.findViewById(R.id.reset_psw_btn).performClick();
        assertEquals(choose.getString(R.string.choose_account_error_no_account_selected), ShadowToast.getTextOfLatestToast());
        runFor(1); // Butterknife lets the button be clicked again
        // Clicking the row selects demo04, so the same button now starts the password screen.
        second.performClick();
        choose.findViewById(R.id.reset_psw_btn).performClick();

        Activity reset = screens.keep(Robolectric.buildActivity(FindPasswordSecondActivity.class, nextStarted(choose)).setup());
        type(reset, R.id.find_second_password_et, "xyz246");
        reset.findViewById(R.id.find_second_next_bt).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(reset).getComponent().getClassName());
        // Both accounts try the new password against the server, encrypted with PasswordEncryptor
        // as login expects. demo04 succeeds and demo03 fails, so only the chosen account changed.
        assertTrue(new LoginManager().login("demo04", PasswordEncryptor.encrypt("xyz246")).success());
        assertFalse(new LoginManager().login("demo03", PasswordEncryptor.encrypt("xyz246")).success());
    }
}
