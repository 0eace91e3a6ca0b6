package com.syverex.la.main.modules.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StubServer;

/** A14: register a new student account by phone, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String PHONE = "13900000077"; // no account in stubs/server/data/accounts.json

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @After
    public void logOut() {
        UserSession.getInstance().logout(false);
    }

    private static void runFor(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static Intent nextStarted(Activity screen) throws InterruptedException {
        Intent next = shadowOf(screen).getNextStartedActivity();
        for (int i = 0; i < 200 && next == null; i++) {
            runFor(1);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view that shows the text, in the dialog of the fragment with the tag. */
    private static void clickInDialog(FragmentActivity screen, String tag, String text) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 200 && found == null; i++) {
            runFor(1);
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog != null && dialog.getDialog() != null) {
                found = withText(dialog.getDialog().getWindow().getDecorView(), text);
            }
        }
        found.performClick();
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void phoneCodeAndPasswordMakeAnAccountTheLoginAccepts() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        Intent choose = nextStarted(login);
        assertEquals(SelectSchoolGradeActivity.class.getName(), choose.getComponent().getClassName());
        assertFalse(choose.getBooleanExtra("flag", true));
        SelectSchoolGradeActivity schoolGrade = Robolectric.buildActivity(SelectSchoolGradeActivity.class, choose).setup().get();

        // a school that does not cooperate: next routes to /main/register with its id and the grade
        schoolGrade.findViewById(R.id.school).performClick();
        clickInDialog(schoolGrade, "select_school", "示例省");
        clickInDialog(schoolGrade, "select_school", "示例市");
        clickInDialog(schoolGrade, "select_school", "东区");
        clickInDialog(schoolGrade, "select_school", "示例第二中学");
        clickInDialog(schoolGrade, "select_school", "Confirm");
        schoolGrade.findViewById(R.id.grade).performClick();
        clickInDialog(schoolGrade, "select_grade", "Grade 8");
        clickInDialog(schoolGrade, "select_grade", "Confirm");
        schoolGrade.findViewById(R.id.next_bt).performClick();
        Intent routed = nextStarted(schoolGrade);
        assertEquals(RegisterActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals(3002, routed.getIntExtra("school_id", 0));
        assertEquals(8, routed.getIntExtra("grade", 0));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, routed).setup().get();
        type(register, R.id.register_phone_number_et, PHONE);
        register.findViewById(R.id.register_code_bt).performClick();
        for (int i = 0; i < 200 && StubServer.lastSmsCode(PHONE) == null; i++) {
            runFor(1);
        }
        type(register, R.id.register_code_et, StubServer.lastSmsCode(PHONE));
        type(register, R.id.register_password_et, "abc123");
        register.findViewById(R.id.register_next_bt).performClick();
        clickInDialog(register, "remind", register.getString(R.string.enter_kkl));
        assertEquals(MainActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        UserSession.getInstance().logout(false);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.login_account_number_et, PHONE);
        type(again, R.id.login_password_et, "abc123");
        again.findViewById(R.id.login_next_bt).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
