package com.syverex.la.main.modules.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.global.entity.KeyValueEntity;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.R;
import java.time.Duration;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** A student of a cooperating school finds the account by class and name (register's school path). */
@RunWith(RobolectricTestRunner.class)
public class SelectClassNameTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Also runs what the last click posted (Butterknife's click guard turns clicks on again), so later classes' clicks go through. */
    @After
    public void logOut() {
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Picks the item with the text in the grid of the dialog of the fragment with the tag. */
    private static void pickInGrid(FragmentActivity screen, String tag, String text) throws InterruptedException {
        GridView grid = null;
        for (int i = 0; i < 200 && grid == null; i++) {
            runFor(1);
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog != null && dialog.getView() instanceof GridView) {
                grid = (GridView) dialog.getView();
            }
        }
        for (int position = 0; position < grid.getCount(); position++) {
            if (text.equals(((KeyValueEntity) grid.getItemAtPosition(position)).getValue())) {
                grid.performItemClick(null, position, position);
                return;
            }
        }
        throw new AssertionError("no item " + text);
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
    public void classAndNameOfAStudentShowTheAccount() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        SelectSchoolGradeActivity schoolGrade = Robolectric.buildActivity(SelectSchoolGradeActivity.class, nextStarted(login)).setup().get();
        schoolGrade.findViewById(R.id.school).performClick();
        clickInDialog(schoolGrade, "select_school", "示例省");
        clickInDialog(schoolGrade, "select_school", "示例市");
        clickInDialog(schoolGrade, "select_school", "东区");
        clickInDialog(schoolGrade, "select_school", "示例第一中学");
        clickInDialog(schoolGrade, "select_school", "Confirm");
        schoolGrade.findViewById(R.id.grade).performClick();
        clickInDialog(schoolGrade, "select_grade", "Grade 7");
        clickInDialog(schoolGrade, "select_grade", "Confirm");
        schoolGrade.findViewById(R.id.next_bt).performClick();
        Intent routed = nextStarted(schoolGrade);
        assertEquals(SelectClassNameActivity.class.getName(), routed.getComponent().getClassName());

        SelectClassNameActivity selectClass = Robolectric.buildActivity(SelectClassNameActivity.class, routed).setup().get();
        selectClass.findViewById(R.id.clazz).performClick();
        pickInGrid(selectClass, "select_class", "2" + selectClass.getString(R.string.class_suffix));
        ((EditText) selectClass.findViewById(R.id.student_name)).setText("张小明");
        selectClass.findViewById(R.id.next_bt).performClick();
        Intent shown = nextStarted(selectClass);
        assertEquals(ShowAccountActivity.class.getName(), shown.getComponent().getClassName());

        ShowAccountActivity account = Robolectric.buildActivity(ShowAccountActivity.class, shown).setup().get();
        assertEquals("demo01", ((TextView) account.findViewById(R.id.account)).getText().toString());
        account.findViewById(R.id.goto_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(account).getComponent().getClassName());
        account.finish();
        selectClass.finish();
        schoolGrade.finish();
        login.finish();
    }
}
