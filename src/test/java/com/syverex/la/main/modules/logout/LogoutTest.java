/*
 * Drives a logout from the settings screen that the me tab opens. MeTab opens the tab, the
 * settings row's click result starts UniversalActivity, and the exit row raises a dialog whose
 * confirm button is tapped. Recorded starts are then read from the instrumentation behind the
 * application context until a LoginActivity start turns up. The test checks that this start
 * carries FLAG_ACTIVITY_NEW_TASK, that the settings screen is finishing and that the session user
 * is anonymous.
 */
package com.syverex.la.main.modules.logout;

import static com.syverex.la.main.modules.register.RegisterSteps.withText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import com.syverex.la.WithServer;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Log out on the settings page the "me" tab opens; the app opens the login screen again. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void confirmingTheExitLogsOutAndOpensTheLoginScreen() throws Exception {
        me = MeTab.open();
        // The settings row is clicked on the me tab and the result is handed to start, which
        // yields the settings screen as a UniversalActivity.
        UniversalActivity settings = me.start(UniversalActivity.class, me.click(R.id.layout_setting));
        settings.findViewById(R.id.layout_exit).performClick();
        // The exit click has to have shown the confirm dialog, because the latest dialog
        // Robolectric recorded is the one searched.
        Dialog prompt = ShadowDialog.getLatestDialog();
        withText(prompt.getWindow().getDecorView(), "确定").performClick();

        // the app's navigator starts it from the application context the app keeps (AppContext: the
        // first one of this JVM), so the start is read from that context's instrumentation
        Context appContext = AppContext.getContext();
        // The ActivityThread is read reflectively from the base context's mMainThread field, since
        // its Instrumentation is where the start is recorded.
        Instrumentation instrumentation = ((ActivityThread) ReflectionHelpers.getField(
                ((ContextWrapper) appContext).getBaseContext(), "mMainThread")).getInstrumentation();
        Intent login = null;
        // Runs at most 100 rounds, each settling pending work and then popping one recorded start;
        // starts of other activities are dropped.
        for (int i = 0; i < 100 && login == null; i++) {
            MeTab.settle();
            // Called reflectively on the shadow, and each call removes the intent it returns.
            Intent next = ReflectionHelpers.callInstanceMethod(shadowOf(instrumentation), "getNextStartedActivity");
            if (next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                login = next;
            }
        }
        assertNotNull("no login screen was started", login);
        // A non-zero bitwise AND means the new-task flag is set.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(settings.isFinishing());
        assertTrue(UserSession.getInstance().getUser().isAnonymous());
    }
}
