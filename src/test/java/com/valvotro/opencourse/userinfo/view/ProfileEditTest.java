/*
 * Logs demo01 in through the login screen before each test, against the server started by
 * serveOnTheOlderStacksPort, and ends the session after. One test saves a new class. The other
 * first follows the school tip's support link to a phone call intent, then picks a school level by
 * level in one picker dialog before saving. Both wait until the edit screen finishes and then read
 * back the member detail stored for the logged-in user, so they check what was saved rather than
 * what the screen shows.
 */
package com.valvotro.opencourse.userinfo.view;

import static com.syverex.la.main.modules.register.RegisterSteps.clickInDialog;
import static com.syverex.la.main.modules.register.RegisterSteps.nextStarted;
import static com.syverex.la.main.modules.register.RegisterSteps.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Edit the class and edit the school (through the area/school picker). */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends WithServer {

    @Before
    public void logIn() throws Exception {
        serveOnTheOlderStacksPort();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account_number_et)).setText("demo01");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        login.findViewById(R.id.login_next_bt).performClick();
        // The login only counts when the login screen starts MainActivity; if it does not, every
        // test fails here in setup.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @After
    public void logOut() {
        UserSession.getInstance().logout(false);
    }

    private static void waitFinished(Activity screen) throws InterruptedException {
        // Steps the app with runFor(1) up to 200 times and stops early once the screen is
        // finishing, as the edit screens are expected to do after the save; the assert then fails
        // a save that never finished.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            runFor(1);
        }
        assertTrue(screen.isFinishing());
    }

    private static UserDetailInfoEntity storedDetail() {
        // Reads the detail for the current user id through LoginManager and casts data() to
        // UserDetailInfoEntity, so the checks see the stored value and not the field on screen.
        return (UserDetailInfoEntity) new LoginManager().getPersonalInfo(UserSession.getInstance().getUserId()).data();
    }

    @Test
    public void classIsStoredForTheUser() throws Exception {
        // as the personal information page opens it, with the current class
        EditClassActivity screen = Robolectric.buildActivity(EditClassActivity.class,
                EditClassActivity.createIntent(RuntimeEnvironment.getApplication(), "2")).setup().get();
        ((EditText) screen.findViewById(R.id.ipt_class)).setText("3");
        // Confirming in the header saves the class; the stored value must change from the "2"
        // passed to createIntent to the typed "3".
        screen.findViewById(R.id.header_confirm).performClick();
        waitFinished(screen);
        assertEquals("3", storedDetail().memClass);
    }

    @Test
    public void schoolPickedByAreaIsStoredForTheUser() throws Exception {
        EditSchoolActivity screen = Robolectric.buildActivity(EditSchoolActivity.class).setup().get();
        // the tip's first two characters are the link to the support call
        TextView tip = screen.findViewById(R.id.tip);
        assertEquals(screen.getString(R.string.edit_school_tip), tip.getText().toString());
        // Only spans over the first two characters are asked for, so exactly one link must cover
        // them.
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, 2, ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(tip);
        // The call permission is granted before the confirm in the call dialog, the click after
        // which the call intent below is expected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickInDialog(screen, "tag_show_call", screen.getString(R.string.dialog_call_support_confirm));
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number sits in the intent data's scheme-specific part and must equal the support
        // phone string.
        assertEquals(screen.getString(R.string.kkl_support_phone), call.getData().getSchemeSpecificPart());

        screen.findViewById(R.id.ipt_school).performClick();
        // The same select_school dialog takes each pick in turn, province, city, district and then
        // school, and stays open until its confirm button is clicked below.
        clickInDialog(screen, "select_school", "示例省");
        clickInDialog(screen, "select_school", "示例市");
        clickInDialog(screen, "select_school", "西区");
        clickInDialog(screen, "select_school", "西区实验小学");
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("select_school")).getDialog().findViewById(R.id.btn_confirm).performClick();
        // Lets the confirm's work run so the picked name reaches the school field before it is
        // read.
        runFor(1);
        assertEquals("西区实验小学", ((TextView) screen.findViewById(R.id.ipt_school)).getText().toString());
        screen.findViewById(R.id.header_confirm).performClick();
        waitFinished(screen);
        // The school is stored by its id, 3003 in the test data, not by the name shown in the
        // field.
        assertEquals("3003", storedDetail().schoolId);
    }
}
