package com.valvotro.opencourse.ui.fragment.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.syverex.la.modules.download.PlayerDownloadService;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.OrderEntity;
import com.valvotro.opencourse.ui.activity.CourseDeatilActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.AllCourseFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The "me" tab of the home screen for the personal-centre tests: logs demo01 (or the member named)
 * in, opens the tab as a user does, clicks its rows and opens the screens they start;
 * {@link #close()} leaves them all and logs out again. A tab made with {@code new MeTab()} logs
 * nobody in and only keeps the screens a test opens.
 */
public class MeTab {

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private MainActivity main;
    private Fragment tab;
    private ServiceController<PlayerDownloadService> downloads;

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
        // The older stack sends the token from this Application's "share_data" prefs; PrefsFacade
        // keeps the store of the test JVM's first Application, so the token is copied over.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit()
                .putString("LOGIN_TOKEN", PrefsFacade.getString("LOGIN_TOKEN")).commit();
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

    /** Opens the home screen's first tab (the home tab) as a user taps it, and gives it. */
    public Fragment homeTab() throws Exception {
        FragmentTabHost host = home().findViewById(android.R.id.tabhost);
        host.setCurrentTab(0);
        settle();
        return home().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
    }

    /** The page of this type that the home tab shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(Fragment home, Class<T> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getUserVisibleHint()) {
                return (T) f;
            }
        }
        throw new AssertionError("no visible " + type.getSimpleName());
    }

    /** The texts shown in a view tree. */
    public static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Lays a list out tall enough for all its rows, as a long screen would. */
    public static View layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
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
        T screen = keep(Robolectric.buildActivity(type, intent).setup());
        settle();
        return screen;
    }

    /** Keeps a screen the test opened itself, so that {@link #close()} leaves it too. */
    public <T extends Activity> T keep(ActivityController<T> screen) {
        opened.add(0, screen);
        return screen.get();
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

    /** Opens the screen of an intent as {@link #start} does, but without moving the main looper's clock. */
    public <T extends Activity> T show(Class<T> type, Intent intent) throws Exception {
        T screen = keep(Robolectric.buildActivity(type, intent).setup());
        waitFor(() -> true);
        return screen;
    }

    /** Waits (bounded) for the screen the activity starts, which must be of the given class. */
    public static Intent started(Activity from, Class<? extends Activity> type) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(from)) != null);
        assertNotNull("no screen was started", next[0]);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Takes the screens started so far off the queue. */
    public static void drain(Activity activity) {
        while (nextStarted(activity) != null) {
            // started before, not asked for
        }
    }

    /** Runs the main looper without moving its clock until the condition holds (at most ten seconds). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!condition.call() && System.currentTimeMillis() < end);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Opens the all-courses page as the push click does and on it the older course page of the
     * course of this name, its pages handed their data (its lesson tab binds the download service).
     */
    public Activity olderCourse(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (downloads == null) {
            Intent bind = new Intent(app, PlayerDownloadService.class);
            downloads = Robolectric.buildService(PlayerDownloadService.class, bind).create();
            shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), downloads.get().onBind(bind));
        }
        Activity all = show(UniversalActivity.class, UniversalActivity.createIntent(app, "全部课程", AllCourseFragment.class.getName()));
        RecyclerView list = all.findViewById(R.id.all_course_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.item_my_favorites_course_name_tv);
            if (name.equals(shown.getText().toString())) {
                drain(all);
                list.getChildAt(i).findViewById(R.id.item_my_favorites_rl).performClick();
            }
        }
        Activity page = show(CourseDeatilActivity.class, started(all, CourseDeatilActivity.class));
        ViewPager pager = page.findViewById(R.id.course_vpager);
        waitFor(() -> pager.getAdapter() != null);
        return page;
    }

    /** The order numbers of the unpaid list, opened from the "me" tab. */
    public List<String> unpaidOrders() throws Exception {
        UniversalActivity orders = start(UniversalActivity.class, click(R.id.layout_order));
        List<String> numbers = new ArrayList<>();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof UnDoneOrderFragment) {
                    BaseQuickAdapter list = (BaseQuickAdapter) ((RecyclerView) c.getView().findViewById(R.id.listView)).getAdapter();
                    for (Object o : list.getData()) {
                        numbers.add(((OrderEntity) o).orderNo);
                    }
                }
            }
        }
        return numbers;
    }

    public void close() throws Exception {
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
        settle();
        if (downloads != null) {
            downloads.destroy();
            downloads = null;
        }
        UserSession.getInstance().logout(false);
    }
}
