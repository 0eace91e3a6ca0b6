package com.syverex.la.main.modules.login;

import static com.syverex.la.main.modules.register.RegisterSteps.withText;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.drain;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import com.syverex.la.WithServer;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.framework.helper.BundleUtil;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.AdvertisementManager;
import com.syverex.la.main.modules.splash.SplashActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A visitor who taps the splash ad looks around as a guest; the "me" tab asks the guest to log
 * in and the prompt's login button opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TourLoginPromptTest extends WithServer {

    private final MeTab screens = new MeTab();

    /** Starts as a fresh install (no guide seen, no ad cached) and leaves no guest behind. */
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
    public void aGuestFromTheSplashAdIsAskedToLogInOnTheMeTab() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9d4f2b7c1e6a0835");
        Intent fm = new Intent(RuntimeEnvironment.getApplication(), FMPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(fm.getComponent(),
                Robolectric.buildService(FMPlayerService.class, fm).get().onBind(fm));
        // the first start caches the server's ad, the next one shows it
        screens.show(SplashActivity.class, null);
        AdvertisementManager ads = new AdvertisementManager();
        waitFor(() -> ads.hasAdvertisementFile(ads.loadCachedAdvertisement()), true);
        SplashActivity splash = screens.show(SplashActivity.class, null);
        Fragment[] ad = new Fragment[1];
        waitFor(() -> (ad[0] = splash.getSupportFragmentManager().findFragmentByTag("ad_tag")) != null, true);
        assertTrue(ad[0] instanceof AdvertisementFragmentDialog);
        drain(splash);
        ((AdvertisementFragmentDialog) ad[0]).getView().findViewById(R.id.img_advertisement).performClick();
        assertTrue(UserSession.getInstance().getUser().isGuest());

        Intent home = started(splash, MainActivity.class);
        assertNotNull(home.getParcelableExtra(MainActivity.AUTO_ROUT_INTENT));
        MainActivity main = screens.show(MainActivity.class, home);
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        host.setCurrentTab(2);
        Fragment[] prompt = new Fragment[1];
        waitFor(() -> (prompt[0] = main.getSupportFragmentManager().findFragmentByTag("tourLoginConfirm")) != null);
        assertNotNull("no log-in prompt", prompt[0]);
        // the guest stays on the tab before
        assertEquals(0, host.getCurrentTab());
        // the ad's target and what the tabs started
        drain(main);
        View login = withText(((DialogFragment) prompt[0]).getDialog().getWindow().getDecorView(), main.getString(R.string.login));
        assertNotNull(login);
        login.performClick();
        started(main, LoginActivity.class);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, false);
    }

    /**
     * Runs the main looper until the condition holds (at most ten seconds of real time); the clock
     * moves on only where the screen waits out its own delay (the splash's minimum time).
     */
    private static void waitFor(Callable<Boolean> condition, boolean clockRuns) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            if (clockRuns) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(20);
        } while (!condition.call() && System.currentTimeMillis() < end);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
