/*
 * Follows register's path for a cooperating school. It walks the same school and grade dialogs as
 * RegisterTest, but with a different school and grade, and there the next button routes to
 * SelectClassNameActivity. A class is picked from a grid and a student name typed, which leads to
 * ShowAccountActivity. That screen must show demo01, and its button goes back to login. Every
 * screen is built from the intent the previous one recorded and is kept in screens for logOut to
 * close.
 */
package com.syverex.la.main.modules.register;

import static com.syverex.la.main.modules.register.RegisterSteps.clickInDialog;
import static com.syverex.la.main.modules.register.RegisterSteps.nextStarted;
import static com.syverex.la.main.modules.register.RegisterSteps.pickInGrid;
import static com.syverex.la.main.modules.register.RegisterSteps.pickSchool;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A student of a cooperating school finds the account by class and name (register's school path). */
@RunWith(RobolectricTestRunner.class)
public class SelectClassNameTest extends WithServer {

    private final MeTab screens = new MeTab();

    /** Also runs what the last click posted (Butterknife's click guard turns clicks on again), so later classes' clicks go through. */
    @After
    public void logOut() throws Exception {
        // Idles before close so the posted work still runs while the screens are open.
        shadowOf(Looper.getMainLooper()).idle();
        screens.close();
    }

    @Test
    public void classAndNameOfAStudentShowTheAccount() throws Exception {
        LoginActivity login = screens.keep(Robolectric.buildActivity(LoginActivity.class).setup());
        login.findViewById(R.id.register).performClick();
        // The intent the register button started is used as-is to build the school and grade
        // screen.
        SelectSchoolGradeActivity schoolGrade = screens.keep(Robolectric.buildActivity(SelectSchoolGradeActivity.class, nextStarted(login)).setup());
        pickSchool(schoolGrade, R.id.school, "东区", "示例第一中学");
        schoolGrade.findViewById(R.id.grade).performClick();
        clickInDialog(schoolGrade, "select_grade", "初一");
        clickInDialog(schoolGrade, "select_grade", "确定");
        schoolGrade.findViewById(R.id.next_bt).performClick();
        Intent routed = nextStarted(schoolGrade);
        // Choosing this school, unlike RegisterTest's, routes to class and name selection rather
        // than to RegisterActivity.
        assertEquals(SelectClassNameActivity.class.getName(), routed.getComponent().getClassName());

        SelectClassNameActivity selectClass = screens.keep(Robolectric.buildActivity(SelectClassNameActivity.class, routed).setup());
        selectClass.findViewById(R.id.clazz).performClick();
        // The label is built from "2" plus the class_suffix string, so it matches whatever that
        // resource holds; pickInGrid compares it with each grid item's value.
        pickInGrid(selectClass, "select_class", "2" + selectClass.getString(R.string.class_suffix));
        ((EditText) selectClass.findViewById(R.id.student_name)).setText("张小明");
        selectClass.findViewById(R.id.next_bt).performClick();
        Intent shown = nextStarted(selectClass);
        assertEquals(ShowAccountActivity.class.getName(), shown.getComponent().getClassName());

        ShowAccountActivity account = screens.keep(Robolectric.buildActivity(ShowAccountActivity.class, shown).setup());
        // The account the server returns for this school, class and student name.
        assertEquals("demo01", ((TextView) account.findViewById(R.id.account)).getText().toString());
        account.findViewById(R.id.goto_login).performClick();
        // goto_login must start the login screen again.
        assertEquals(LoginActivity.class.getName(), nextStarted(account).getComponent().getClassName());
    }
}
