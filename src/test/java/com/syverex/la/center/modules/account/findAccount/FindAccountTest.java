/*
 * Walks the forgotten-account flow. From the login screen it goes to the condition screen, where
 * school, grade, class and student name are chosen. It then goes to the result screen, which shows
 * the login name, and back to a login screen prefilled with that name. pick finds a choice by its
 * text in a dialog fragment and clicks it, either as a grid item or as a plain view. Each next
 * screen is built from the intent the previous one started.
 */
package com.syverex.la.center.modules.account.findAccount;

import static com.syverex.la.main.modules.register.RegisterSteps.nextStarted;
import static com.syverex.la.main.modules.register.RegisterSteps.pickSchool;
import static com.syverex.la.main.modules.register.RegisterSteps.runFor;
import static com.syverex.la.main.modules.register.RegisterSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.center.modules.account.findAccount.condition.FindAccountConditionActivity;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultActivity;
import com.syverex.la.framework.text.GradeText;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Find a forgotten login name by school, grade, class and name, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class FindAccountTest extends WithServer {

    private final MeTab screens = new MeTab();

    @After
    public void leave() throws Exception {
        screens.close();
    }

    /** Waits for the text in the dialog of the fragment with the tag and picks it. */
    private static void pick(FragmentActivity screen, String tag, String text) throws InterruptedException {
        // Each pass runs one time step and looks again, up to 200 passes, because the dialog and
        // its rows may only appear after a step; the fragment's dialog may also still be null.
        View found = null;
        for (int i = 0; i < 200 && found == null; i++) {
            runFor(1);
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog != null && dialog.getDialog() != null) {
                found = withText(dialog.getDialog().getWindow().getDecorView(), text);
            }
        }
        assertNotNull(text, found);
        // Climbs from the matched text to the child directly under an AdapterView, because an item
        // click must name that row, not a text view inside it.
        View row = found;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView) { // a grid of choices
            AdapterView<?> grid = (AdapterView<?>) row.getParent();
            // getPositionForView gives the row's adapter position; performItemClick with that
            // position and its id is what the grid's item listener receives.
            int position = grid.getPositionForView(row);
            grid.performItemClick(row, position, grid.getItemIdAtPosition(position));
        } else {
            // With no AdapterView above it, the text view itself takes the click.
            found.performClick();
        }
    }

    @Test
    public void schoolGradeClassAndNameGiveTheLoginName() throws Exception {
        LoginActivity login = screens.keep(Robolectric.buildActivity(LoginActivity.class).setup());
        login.findViewById(R.id.forgot_account).performClick();
        FindAccountConditionActivity condition = screens.keep(Robolectric.buildActivity(FindAccountConditionActivity.class, nextStarted(login)).setup());

        pickSchool(condition, R.id.rl_select_school, "东区", "示例第一中学");
        // One step lets the school choice settle before the grade row is clicked.
        runFor(1);
        condition.findViewById(R.id.rl_select_grade).performClick();
        // getGradeName(7) gives the grade label the dialog is searched for; the class label
        // searched is "2" followed by the app's ban string.
        pick(condition, "select_grade", GradeText.getGradeName(7));
        condition.findViewById(R.id.rl_select_class).performClick();
        pick(condition, "select_class", "2" + condition.getString(R.string.ban));
        ((EditText) condition.findViewById(R.id.et_student_name)).setText("张小明"); // demo01 in accounts.json
        condition.findViewById(R.id.btn_confirm).performClick();

        FindAccountResultActivity result = screens.keep(Robolectric.buildActivity(FindAccountResultActivity.class, nextStarted(condition)).setup());
        // Two steps let the result screen load the found name before it is read.
        runFor(2);
        assertEquals("demo01", ((TextView) result.findViewById(R.id.tv_account)).getText().toString());
        result.findViewById(R.id.btn_goto_login).performClick();
        Intent again = nextStarted(result);
        assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
        // The new login screen is built from the intent the result screen started, so the
        // prefilled name must come through that intent.
        LoginActivity filled = screens.keep(Robolectric.buildActivity(LoginActivity.class, again).setup());
        assertEquals("demo01", ((EditText) filled.findViewById(R.id.login_account_number_et)).getText().toString());
    }
}
