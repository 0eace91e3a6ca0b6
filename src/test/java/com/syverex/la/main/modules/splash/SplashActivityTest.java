/*
 * Starts SplashActivity twice within one test. The first start must lead to GuideActivity and the
 * second to LoginActivity, so what the first start records changes the second.
 * StartProgram.waitForStarted supplies each started intent.
 */
package com.syverex.la.main.modules.splash;

import static com.syverex.la.StartProgram.waitForStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.syverex.la.WithServer;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash shows the guide on the first start only; later starts go on to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends WithServer {

    private final MeTab screens = new MeTab();

    @After
    public void leave() throws Exception {
        screens.close();
    }

    @Test
    public void secondStartSkipsTheGuide() throws Exception {
        // Each splash is kept in screens so leave closes both.
        Intent first = waitForStarted(screens.keep(Robolectric.buildActivity(SplashActivity.class).setup()));
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());

        Intent second = waitForStarted(screens.keep(Robolectric.buildActivity(SplashActivity.class).setup()));
        assertEquals(LoginActivity.class.getName(), second.getComponent().getClassName());
    }
}
