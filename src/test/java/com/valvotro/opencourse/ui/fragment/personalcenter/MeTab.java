package com.valvotro.opencourse.ui.fragment.personalcenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.ui.activity.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The "me" tab of the home screen for the personal-centre tests: logs demo01 (or the member named)
 * in, opens the tab as a user does, clicks its rows and opens the screens they start;
 * {@link #close()} leaves them all and logs out again.
 */
public class MeTab {

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private MainActivity main;
    private Fragment tab;

    public static MeTab open() throws Exception {
        return open("demo01", "123456");
    }

    /** As {@link #open()}, for the member with this login name and password. */
    public static MeTab open(String name, String password) throws Exception {
        MeTab me = new MeTab();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0e7d2b3f4a69");
        // the user has let the app use storage and the phone state before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(new LoginManager().login(name, PasswordEncryptor.encrypt(password)).success());
        Intent fm = new Intent(RuntimeEnvironment.getApplication(), FMPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(fm.getComponent(),
                Robolectric.buildService(FMPlayerService.class, fm).get().onBind(fm));
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.open(login, 0);
        me.main = me.start(MainActivity.class, shadowOf(login).getNextStartedActivity());
        FragmentTabHost host = me.main.findViewById(android.R.id.tabhost);
        host.setCurrentTab(2);
        settle();
        me.tab = me.main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        assertTrue(me.tab instanceof PersonalCenterFragment);
        return me;
    }

    /** The home screen, with the screens it started so far taken off its queue. */
    public MainActivity home() {
        while (nextStarted(main) != null) {
            // started before, not asked for
        }
        return main;
    }

    /** Clicks the row of the tab and returns the intent it starts. */
    public Intent click(int rowId) throws Exception {
        home();
        tab.getView().findViewById(rowId).performClick();
        settle();
        return nextStarted(main);
    }

    /** Opens the screen of an intent the way the system does, and waits for its first data. */
    public <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        assertNotNull("no screen was started", intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, c);
        settle();
        return c.get();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    public void close() throws Exception {
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        settle();
        UserSession.getInstance().logout(false);
    }
}
