package com.syverex.la.main.modules.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import com.syverex.la.framework.helper.BundleUtil;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.main.modules.login.LoginActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** The first start caches the server's splash ad; the next start shows it, then goes on to login. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("la.env.host", "http://127.0.0.1:" + StubServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Starts and ends as a fresh install (the app's prefs outlive one test in this JVM): no guide seen, no ad cached. */
    @Before
    @After
    public void freshInstall() {
        PrefsFacade.remove(BundleUtil.getKeyPrefix() + "SHOW_INTRO");
        PrefsFacade.remove("MAIN_SPLASH_AD");
    }

    @Test
    public void secondStartShowsTheCachedAdThenLogin() throws Exception {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), startedBy(first).getComponent().getClassName());
        AdvertisementManager ads = new AdvertisementManager();
        for (int i = 0; i < 200 && !ads.hasAdvertisementFile(ads.loadCachedAdvertisement()); i++) {
            Thread.sleep(50);
        }
        assertTrue(ads.hasAdvertisementFile(ads.loadCachedAdvertisement()));

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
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

        assertEquals(LoginActivity.class.getName(), startedBy(second).getComponent().getClassName());
    }

    private static Intent startedBy(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the splash started no activity");
    }
}
