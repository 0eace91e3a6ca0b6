/*
 * Checks both buttons of the pre-login screen without a test server, since this class does not
 * extend WithServer. Login starts LoginActivity. The tourist button starts FirstChooseTermActivity
 * with isTourMode set and finishes the screen.
 */
package com.syverex.la.main.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.FirstChooseTermActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screen before login: log in, or look around as a tourist who first chooses a term. */
@RunWith(RobolectricTestRunner.class)
public class PreLoginActivityTest {

    @Test
    public void loginOpensTheLoginScreenAndATouristWithoutATermChoosesOne() {
        // The controller is kept so the activity can be paused, stopped and destroyed at the end.
        ActivityController<PreLoginActivity> c = Robolectric.buildActivity(PreLoginActivity.class).setup();
        PreLoginActivity pre = c.get();
        pre.findViewById(R.id.splash_login_bt).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(pre).getNextStartedActivity().getComponent().getClassName());
        // the click guard lets the next click through once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();

        pre.findViewById(R.id.splash_tourist_mode_tv).performClick();
        Intent next = shadowOf(pre).getNextStartedActivity();
        assertEquals(FirstChooseTermActivity.class.getName(), next.getComponent().getClassName());
        // The default is false, so only an explicit true extra passes.
        assertTrue(next.getBooleanExtra("isTourMode", false));
        assertTrue(pre.isFinishing());
        // Runs what the tourist click posted before the activity is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        c.pause().stop().destroy();
    }
}
