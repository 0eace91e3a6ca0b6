/*
 * Links a QQ identity to an account along three paths. The first two use a non-cooperating school:
 * an existing account there, then a new phone account there. The third uses a cooperating school,
 * where class and name look the account up. Each test signs in with a token the server does not
 * know and walks the screens each started intent leads to. It then logs out and signs in with QQ
 * alone, which proves the server now maps the token to that account. open() records controllers
 * newest first, and leave() destroys them, runs pending work and logs out, so tests never share a
 * session.
 */
package com.syverex.la.main.modules.login;

import static com.syverex.la.main.modules.register.RegisterSteps.clickInDialog;
import static com.syverex.la.main.modules.register.RegisterSteps.nextStarted;
import static com.syverex.la.main.modules.register.RegisterSteps.pickInGrid;
import static com.syverex.la.main.modules.register.RegisterSteps.pickSchool;
import static com.syverex.la.main.modules.register.RegisterSteps.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.main.modules.register.BindQQActivity;
import com.syverex.la.main.modules.register.SelectClassNameActivity;
import com.syverex.la.main.modules.register.SelectSchoolGradeActivity;
import com.syverex.la.main.modules.register.ShowQQAccountActivity;
import com.tencent.tauth.Tencent;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;

/**
 * A QQ identity the server does not know is linked to an existing account, after which
 * signing in with QQ logs that account in: at a school that does not cooperate by the account's
 * name and password ("old user"), at a cooperating school by class and name, then the password.
 */
@RunWith(RobolectricTestRunner.class)
public class QqLinkTest extends WithServer {

    /**
     * Newest first, since open() inserts each controller at index 0.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void leave() throws Exception {
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
        // Lets work posted during teardown run before the session is cleared.
        runFor(2);
        UserSession.getInstance().logout(false);
    }

    @Test
    public void aNewQqIdentityLinkedToAnAccountThenSignsThatAccountIn() throws Exception {
        // The app derives its device id from ANDROID_ID, so it is set before the login screen is
        // built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "2d7e4b9a0c5f1386");
        LoginActivity login = open(LoginActivity.class, null);
        signInWithQq(login, "qq-token-5501");
        Intent choose = nextStarted(login);
        assertEquals(SelectSchoolGradeActivity.class.getName(), choose.getComponent().getClassName());
        // The access token the test supplied must arrive at the school screen as the uid extra.
        assertEquals("qq-token-5501", choose.getStringExtra("uid"));

        SelectSchoolGradeActivity schoolGrade = open(SelectSchoolGradeActivity.class, choose);
        // pickSchool picks by district, then by school name. With this school, the next step asks
        // new-or-existing account instead of opening class selection.
        pickSchool(schoolGrade, R.id.school, "东区", "示例第二中学");
        schoolGrade.findViewById(R.id.grade).performClick();
        // The grade dialog needs the grade picked and then its confirm button, both found by text
        // and in this order.
        clickInDialog(schoolGrade, "select_grade", "初一");
        clickInDialog(schoolGrade, "select_grade", "确定");
        schoolGrade.findViewById(R.id.next_bt).performClick();
        // the school does not cooperate: new or existing account? existing (the left button)
        View existing = null;
        // The question appears only after a server reply, so the loop waits up to 100 steps. It
        // takes the left button only from a dialog that is showing, so a dismissed earlier dialog
        // keeps it waiting.
        for (int i = 0; i < 100 && existing == null; i++) {
            runFor(1);
            Dialog ask = ShadowDialog.getLatestDialog();
            existing = ask != null && ask.isShowing() ? ask.findViewById(R.id.dialog_left_btn) : null;
        }
        assertNotNull("no question new or existing account", existing);
        existing.performClick();
        Intent bind = nextStarted(schoolGrade);
        assertEquals(BindingAccountActivity.class.getName(), bind.getComponent().getClassName());

        BindingAccountActivity account = open(BindingAccountActivity.class, bind);
        ((EditText) account.findViewById(R.id.binding_account_account_et)).setText("demo02");
        ((EditText) account.findViewById(R.id.binding_account_password_et)).setText("654321");
        account.findViewById(R.id.binding_account_next_bt).performClick();
        Intent next = nextStarted(account);
        assertNotNull("linking opened nothing", next);
        // Linking an existing account here opens the cards screen, whereas the other two paths
        // open the main screen.
        assertEquals(MyCardsActivity.class.getName(), next.getComponent().getClassName());
        // Logged out so the final sign-in can succeed only through the stored QQ link.
        UserSession.getInstance().logout(false);

        signsInWithQqAlone("qq-token-5501", "demo02");
    }

    @Test
    public void aNewUserLinksQqToANewPhoneAccount() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "2d7e4b9a0c5f1386");
        LoginActivity login = open(LoginActivity.class, null);
        signInWithQq(login, "qq-token-8803");
        SelectSchoolGradeActivity schoolGrade = open(SelectSchoolGradeActivity.class, nextStarted(login));
        pickSchool(schoolGrade, R.id.school, "东区", "示例第二中学");
        schoolGrade.findViewById(R.id.grade).performClick();
        clickInDialog(schoolGrade, "select_grade", "初二");
        clickInDialog(schoolGrade, "select_grade", "确定");
        schoolGrade.findViewById(R.id.next_bt).performClick();
        // the school does not cooperate: a new user (the right button)
        View fresh = null;
        // Same wait as in the first test, but it takes the right button, the new-user choice.
        for (int i = 0; i < 100 && fresh == null; i++) {
            runFor(1);
            Dialog ask = ShadowDialog.getLatestDialog();
            fresh = ask != null && ask.isShowing() ? ask.findViewById(R.id.dialog_right_btn) : null;
        }
        assertNotNull("no question new or existing account", fresh);
        fresh.performClick();
        BindingPhoneActivity phone = open(BindingPhoneActivity.class, nextStarted(schoolGrade));
        ((EditText) phone.findViewById(R.id.binding_phone_number_et)).setText("13900008803");
        phone.findViewById(R.id.binding_phone_code_bt).performClick();
        // Polls up to 200 steps until the server has recorded a code for the new number.
        for (int i = 0; i < 200 && StubServer.lastSmsCode("13900008803") == null; i++) {
            runFor(1);
        }
        ((EditText) phone.findViewById(R.id.binding_phone_code_et)).setText(StubServer.lastSmsCode("13900008803"));
        ((EditText) phone.findViewById(R.id.binding_account_password_et)).setText("qq8803");
        // Number, code and password create the account. The final check expects its account name
        // to be the phone number itself.
        phone.findViewById(R.id.binding_phone_next_bt).performClick();
        Intent next = nextStarted(phone);
        assertNotNull("binding opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserSession.getInstance().logout(false);

        signsInWithQqAlone("qq-token-8803", "13900008803");
    }

    @Test
    public void atACooperatingSchoolTheClassAndNameFindTheAccountToLink() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "2d7e4b9a0c5f1386");
        LoginActivity login = open(LoginActivity.class, null);
        signInWithQq(login, "qq-token-7702");
        SelectSchoolGradeActivity schoolGrade = open(SelectSchoolGradeActivity.class, nextStarted(login));
        pickSchool(schoolGrade, R.id.school, "东区", "示例第一中学");
        schoolGrade.findViewById(R.id.grade).performClick();
        clickInDialog(schoolGrade, "select_grade", "初一");
        clickInDialog(schoolGrade, "select_grade", "确定");
        schoolGrade.findViewById(R.id.next_bt).performClick();
        // At the cooperating school, the next screen is class-and-name selection instead of the
        // account question.
        SelectClassNameActivity selectClass = open(SelectClassNameActivity.class, nextStarted(schoolGrade));
        selectClass.findViewById(R.id.clazz).performClick();
        // The class is picked by its label: the digit 2 followed by the app's class suffix string.
        pickInGrid(selectClass, "select_class", "2" + selectClass.getString(R.string.class_suffix));
        ((EditText) selectClass.findViewById(R.id.student_name)).setText("张小明");
        // The class and student name must find demo01, which is shown before the password is
        // asked.
        selectClass.findViewById(R.id.next_bt).performClick();
        Intent shown = nextStarted(selectClass);
        assertEquals(ShowQQAccountActivity.class.getName(), shown.getComponent().getClassName());
        ShowQQAccountActivity found = open(ShowQQAccountActivity.class, shown);
        assertEquals("demo01", ((TextView) found.findViewById(R.id.account)).getText().toString());
        found.findViewById(R.id.goto_bind).performClick();
        BindQQActivity bind = open(BindQQActivity.class, nextStarted(found));
        ((EditText) bind.findViewById(R.id.password)).setText("123456");
        bind.findViewById(R.id.bind).performClick();
        Intent next = nextStarted(bind);
        assertNotNull("linking opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserSession.getInstance().logout(false);

        signsInWithQqAlone("qq-token-7702", "demo01");
    }

    /** The server keeps the link: QQ alone signs the account in now. */
    private void signsInWithQqAlone(String accessToken, String account) throws Exception {
        LoginActivity again = open(LoginActivity.class, null);
        signInWithQq(again, accessToken);
        Intent main = nextStarted(again);
        assertNotNull("QQ sign-in opened nothing", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Compares the session's account name, so a sign-in that reaches the main screen under any
        // other account still fails.
        assertEquals(account, UserSession.getInstance().getUser().account);
    }

    /** Taps the QQ button; QQ's sign-in screen (a test's stand-in here) answers with the identity. */
    private static void signInWithQq(LoginActivity login, String accessToken) throws Exception {
        login.findViewById(R.id.login_qq_tv).performClick();
        // Idles the main looper so work posted by the click has run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent qq = shadowOf(login).getNextStartedActivity();
        assertNotNull("QQ's sign-in screen was not asked", qq);
        assertEquals(Tencent.ACTION_LOGIN, qq.getAction());
        // Builds the JSON reply QQ's screen would return, with openid formed by prefixing the
        // token. For example, qq-token-5501 gives openid-qq-token-5501 and access_token
        // qq-token-5501.
        String answer = "{\"openid\":\"openid-" + accessToken + "\",\"access_token\":\"" + accessToken + "\",\"expires_in\":\"7776000\"}";
        shadowOf(login).receiveResult(qq, Activity.RESULT_OK, new Intent().putExtra(Tencent.EXTRA_RESPONSE, answer));
    }

    /**
     * Accepts a null intent for screens launched without one, such as login. runFor(1) lets
     * startup work run before the activity is returned, and the controller goes first in opened
     * for teardown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, c);
        runFor(1);
        return c.get();
    }
}
