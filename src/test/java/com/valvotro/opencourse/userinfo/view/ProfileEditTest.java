package com.valvotro.opencourse.userinfo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.syverex.la.framework.constants.UrlConstants;
import java.net.URI;
import java.time.Duration;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StubServer;

/** A21 edit the class and A22 edit the school (through the area/school picker of A20/A50). */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    /**
     * The older request stack (H) reads its address from UrlConstants once per test JVM (after the
     * app is up): when an earlier test class fixed it, serve on that port.
     */
    private static void serveOnTheOlderStacksPort() throws Exception {
        int fixed = URI.create(UrlConstants.requestUrl).getPort();
        if (fixed > 0 && !StubServer.baseUrl().endsWith(":" + fixed)) {
            StubServer.start(fixed);
            System.setProperty("la.env.host", "http://127.0.0.1:" + fixed);
        }
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void logIn() throws Exception {
        serveOnTheOlderStacksPort();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b68");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account_number_et)).setText("demo01");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        login.findViewById(R.id.login_next_bt).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            runFor(1);
            next = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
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

    private static void waitFinished(Activity screen) throws InterruptedException {
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            runFor(1);
        }
        assertTrue(screen.isFinishing());
    }

    private static UserDetailInfoEntity storedDetail() {
        return (UserDetailInfoEntity) new LoginManager().getPersonalInfo(UserSession.getInstance().getUserId()).data();
    }

    /** Waits for the text to show in the dialog of the fragment with the tag, then clicks it. */
    private static void pick(FragmentActivity screen, String tag, String text) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 200 && found == null; i++) {
            runFor(1);
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog != null && dialog.getDialog() != null) {
                found = shown(dialog.getDialog().getWindow().getDecorView(), text);
            }
        }
        assertNotNull(text, found);
        found.performClick();
    }

    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void classIsStoredForTheUser() throws Exception {
        // as the personal information page opens it, with the current class
        EditClassActivity screen = Robolectric.buildActivity(EditClassActivity.class,
                EditClassActivity.createIntent(RuntimeEnvironment.getApplication(), "2")).setup().get();
        ((EditText) screen.findViewById(R.id.ipt_class)).setText("3");
        screen.findViewById(R.id.header_confirm).performClick();
        waitFinished(screen);
        assertEquals("3", storedDetail().memClass);
    }

    @Test
    public void schoolPickedByAreaIsStoredForTheUser() throws Exception {
        EditSchoolActivity screen = Robolectric.buildActivity(EditSchoolActivity.class).setup().get();
        screen.findViewById(R.id.ipt_school).performClick();
        pick(screen, "select_school", "示例省");
        pick(screen, "select_school", "示例市");
        pick(screen, "select_school", "西区");
        pick(screen, "select_school", "西区实验小学");
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("select_school")).getDialog().findViewById(R.id.btn_confirm).performClick();
        runFor(1);
        assertEquals("西区实验小学", ((TextView) screen.findViewById(R.id.ipt_school)).getText().toString());
        screen.findViewById(R.id.header_confirm).performClick();
        waitFinished(screen);
        assertEquals("3003", storedDetail().schoolId);
    }
}
