package com.syverex.la.fm.modules.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test steps shared by the growth-station tab's pages: log in, open the tab, find and click its rows. */
public final class GrowthTab {

    private GrowthTab() {
    }

    /** Logs demo01 in and opens the main screen on the growth-station tab, as the app does after login. */
    public static ActivityController<MainActivity> open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0e7d2b3f4a69");
        assertTrue(new LoginManager().login("demo01", PasswordEncryptor.encrypt("123456")).success());
        Intent fm = new Intent(app, FMPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(fm.getComponent(),
                Robolectric.buildService(FMPlayerService.class, fm).get().onBind(fm));
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.open(login, 1);
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        settle(20);
        return main;
    }

    /** Clicks the tab's "more" link of the section with this tag and returns the screen it starts. */
    public static Intent clickMore(ActivityController<MainActivity> main, String tag) {
        FragmentTabHost host = main.get().findViewById(android.R.id.tabhost);
        Fragment growth = main.get().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        RecyclerView home = layOut((RecyclerView) growth.getView().findViewById(R.id.recycleList));
        for (View v : withId(home, R.id.link_more, new ArrayList<View>())) {
            if (tag.equals(v.getTag())) {
                v.performClick();
            }
        }
        return shadowOf(main.get()).getNextStartedActivity();
    }

    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    public static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    public static List<View> withId(View v, int id, List<View> into) {
        if (v.getId() == id) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                withId(((ViewGroup) v).getChildAt(i), id, into);
            }
        }
        return into;
    }

    /** The list row that holds this view. */
    public static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
