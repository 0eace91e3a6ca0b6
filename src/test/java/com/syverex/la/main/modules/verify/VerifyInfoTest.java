/*
 * Logs in as demo02 and expects VerifyInfoActivity. It waits for the name to load, confirms, taps
 * modify-later in the dialog and expects MainActivity. After a logout, the same login must go
 * straight to MainActivity. Screens are opened through open, which records their controllers
 * newest first, and leave destroys them in that order, runs the looper and logs out.
 */
package com.syverex.la.main.modules.verify;

import static com.syverex.la.main.modules.register.RegisterSteps.nextStarted;
import static com.syverex.la.main.modules.register.RegisterSteps.runFor;
import static com.syverex.la.main.modules.register.RegisterSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.main.modules.login.LoginActivity;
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

/** A student whose identity is not confirmed sees it after login and confirms it. */
@RunWith(RobolectricTestRunner.class)
public class VerifyInfoTest extends WithServer {

    /**
     * Controllers ordered newest first, so teardown runs in reverse order of opening.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void leave() throws Exception {
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
        // Advances the looper about 200 ms so work posted during destroy runs before the logout.
        runFor(2);
        UserSession.getInstance().logout(false);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        // Inserting at index 0 keeps the list newest first.
        opened.add(0, c);
        return c.get();
    }

    private Intent logIn(String name, String password) throws InterruptedException {
        // Uses the same fixed ANDROID_ID as RegisterTest.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68");
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Each call removes one recorded start, and the loop ends on null, so nextStarted below
        // sees only starts the login click caused.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // started before, not asked for
        }
        ((EditText) login.findViewById(R.id.login_account_number_et)).setText(name);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.login_next_bt).performClick();
        return nextStarted(login);
    }

    @Test
    public void confirmingTheIdentityOpensTheMainScreenAndIsNotAskedAgain() throws Exception {
        Intent verify = logIn("demo02", "654321"); // demo02 has hasMemberConfirm in accounts.json
        assertEquals(VerifyInfoActivity.class.getName(), verify.getComponent().getClassName());
        VerifyInfoActivity screen = open(VerifyInfoActivity.class, verify);
        TextView name = screen.findViewById(R.id.name);
        // The name arrives later; polls up to 200 looper steps until the field is non-empty.
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            runFor(1);
        }
        assertEquals("李小红", name.getText().toString());

        screen.findViewById(R.id.btn_confirm).performClick();
        runFor(2);
        // The dialog is looked up by its modifyDialog tag after two looper steps have let it show.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("modifyDialog");
        withText(dialog.getDialog().getWindow().getDecorView(), screen.getString(R.string.dialog_btn_modify_later)).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Logs out so the second login starts from a fresh session.
        UserSession.getInstance().logout(false);

        // Going straight to MainActivity shows that the confirmed identity is not asked again.
        assertEquals(MainActivity.class.getName(), logIn("demo02", "654321").getComponent().getClassName());
    }
}
