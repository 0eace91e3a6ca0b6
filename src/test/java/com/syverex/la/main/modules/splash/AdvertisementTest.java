package com.syverex.la.main.modules.splash;

import static com.syverex.la.StartProgram.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import com.syverex.la.WithServer;
import com.syverex.la.framework.helper.BundleUtil;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first start caches the server's splash ad; the next start shows it, then goes on to login. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementTest extends WithServer {

    private final MeTab screens = new MeTab();

    /** Starts and ends as a fresh install (the app's prefs outlive one test in this JVM): no guide seen, no ad cached. */
    @Before
    public void freshInstall() {
        PrefsFacade.remove(BundleUtil.getKeyPrefix() + "SHOW_INTRO");
        PrefsFacade.remove("MAIN_SPLASH_AD");
    }

    @After
    public void leave() throws Exception {
        screens.close();
        freshInstall();
    }

    @Test
    public void secondStartShowsTheCachedAdThenLogin() throws Exception {
        SplashActivity first = screens.keep(Robolectric.buildActivity(SplashActivity.class).setup());
        assertEquals(GuideActivity.class.getName(), waitForStarted(first).getComponent().getClassName());
        AdvertisementManager ads = new AdvertisementManager();
        for (int i = 0; i < 200 && !ads.hasAdvertisementFile(ads.loadCachedAdvertisement()); i++) {
            Thread.sleep(50);
        }
        assertTrue(ads.hasAdvertisementFile(ads.loadCachedAdvertisement()));

        SplashActivity second = screens.keep(Robolectric.buildActivity(SplashActivity.class).setup());
        Fragment ad = null;
        // The update check runs on a worker thread first, so real time passes too.
        for (int i = 0; i < 200 && ad == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ad = second.getSupportFragmentManager().findFragmentByTag("ad_tag");
            Thread.sleep(20);
        }
        assertTrue(ad instanceof AdvertisementFragmentDialog);
        assertNotNull(((AdvertisementFragmentDialog) ad).ivAdvertisement.getDrawable());
        assertNull(shadowOf(second).getNextStartedActivity());

        assertEquals(LoginActivity.class.getName(), waitForStarted(second).getComponent().getClassName());
    }
}
