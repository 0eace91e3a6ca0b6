package com.valvotro.opencourse.ui.activity;

import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import com.syverex.la.WithServer;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.modules.home.FMHomeFragment;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithServer {

    /** Logs the user out again, as the app's settings page does, so later tests start logged out. */
    private ActivityController<MainActivity> main;

    @After
    public void logOut() throws Exception {
        // Leaves the screen as the system does, so its tabs unbind the player service within this test.
        main.pause().stop().destroy();
        settle();
        UserSession.getInstance().logout(false);
    }

    /** Logs demo01 in through the app's own login call, then opens the home screen as LoginActivity does. */
    private MainActivity openAsLoggedInUser() throws Exception {
        return openAs("demo01", "123456");
    }

    private MainActivity openAs(String name, String password) throws Exception {
        // A device has an android_id; Robolectric's is unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0e7d2b3f4a69");
        assertTrue(new LoginManager().login(name, PasswordEncryptor.encrypt(password)).success());
        // The FM tab binds the player service; the device hands back the service's own binder
        // (Robolectric creates no bound service by itself).
        Intent fm = new Intent(RuntimeEnvironment.getApplication(), FMPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(fm.getComponent(),
                Robolectric.buildService(FMPlayerService.class, fm).get().onBind(fm));
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.open(login, 0);
        Intent intent = shadowOf(login).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return main.get();
    }

    /** Selects the tab as a click on its indicator does (Robolectric's TabHost keeps no indicator views). */
    private static Fragment clickTab(MainActivity activity, int index) throws Exception {
        FragmentTabHost host = activity.findViewById(android.R.id.tabhost);
        host.setCurrentTab(index);
        settle();
        return activity.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
    }

    @Test
    public void tabsShowHomeFmAndMe() throws Exception {
        MainActivity activity = openAsLoggedInUser();
        Fragment fm = clickTab(activity, 1);
        assertTrue(fm instanceof FMHomeFragment);
        assertTrue(fm.isVisible());
        assertNotNull(((FMHomeFragment) fm).presenter);
        assertNotNull(fm.getView().findViewById(R.id.recycleList));
        Fragment me = clickTab(activity, 2);
        assertTrue(me instanceof PersonalCenterFragment);
        assertTrue(me.isVisible());
        assertNotNull(me.getView().findViewById(R.id.rl_data_set));
        Fragment home = clickTab(activity, 0);
        assertTrue(home instanceof HomePageFragment);
        assertTrue(home.isVisible());
        assertNotNull(home.getView().findViewById(R.id.homePage));
        // The recommend page, then one page per subject of demo01's term (seventh grade) from the stand-in.
        PagerAdapter pages = ((ViewPager) home.getView().findViewById(R.id.homePage)).getAdapter();
        assertEquals(6, pages.getCount());
        assertEquals("化学", pages.getPageTitle(5));
    }

    /** The location prompt the screen started, if any (other screens may have been started too). */
    private static Intent locationPrompt(Activity activity) {
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            String[] asked = i.getStringArrayExtra("extra_permissions");
            if (PermissionActivity.class.getName().equals(i.getComponent().getClassName()) && asked != null
                    && java.util.Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void asksForTheLocationOnlyOnTheFirstOpen() throws Exception {
        PrefsFacade.remove("HAS_SHOWED_LOCATION_PERMISSION_DIALOG");
        MainActivity first = openAsLoggedInUser();
        assertNotNull(locationPrompt(first));
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        settle();
        assertNull(locationPrompt(again.get()));
        again.pause().stop().destroy();
        PrefsFacade.remove("HAS_SHOWED_LOCATION_PERMISSION_DIALOG");
    }

    @Test
    public void secondBackWithinTwoSecondsFinishes() throws Exception {
        MainActivity activity = openAsLoggedInUser();
        pressBack(activity);
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        pressBack(activity);
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /** The red dot on the "me" tab's indicator. */
    private static View meDot(MainActivity activity) {
        FragmentTabHost host = activity.findViewById(android.R.id.tabhost);
        return shadowOf(shadowOf(host).getSpecByTag("fragment_me")).getIndicatorAsView().findViewById(R.id.iv_news_icon);
    }

    @Test
    public void meTabDotShowsUnreadMessages() throws Exception {
        // the me tab's two new features were seen before
        PrefsFacade.putBoolean("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC", false);
        PrefsFacade.putBoolean("NEW_PERSONAL_MISTAKES_COLLECTION", false);
        try {
            // demo01 has unread class messages on the server
            View dot = meDot(openAsLoggedInUser());
            for (int i = 0; i < 20 && dot.getVisibility() != View.VISIBLE; i++) {
                settle();
            }
            assertEquals(View.VISIBLE, dot.getVisibility());
            main.pause().stop().destroy();
            settle();
            UserSession.getInstance().logout(false);
            // demo02 has none
            dot = meDot(openAs("demo02", "654321"));
            settle();
            assertEquals(View.GONE, dot.getVisibility());
        } finally {
            PrefsFacade.remove("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC");
            PrefsFacade.remove("NEW_PERSONAL_MISTAKES_COLLECTION");
        }
    }

    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
