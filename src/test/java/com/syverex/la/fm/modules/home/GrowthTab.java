package com.syverex.la.fm.modules.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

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
        return openMain();
    }

    /** Logs demo01 in on a phone on Wi-Fi and starts the FM player service, whose binder the device hands to the screens. */
    public static ServiceController<FMPlayerService> logInWithPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0e7d2b3f4a69");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(new LoginManager().login("demo01", PasswordEncryptor.encrypt("123456")).success());
        Intent fm = new Intent(app, FMPlayerService.class);
        ServiceController<FMPlayerService> player = Robolectric.buildService(FMPlayerService.class, fm).create();
        shadowOf(app).setComponentNameAndServiceForBindService(fm.getComponent(), player.get().onBind(fm));
        return player;
    }

    /** Opens the main screen on the growth-station tab, as the app does after login. */
    public static ActivityController<MainActivity> openMain() throws InterruptedException {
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

    /** Opens the current FM's page from the growth tab's FM strip, as its detail button does, and keeps it in the list. */
    public static FmDetailActivity openFmDetail(ActivityController<MainActivity> main,
            List<? super ActivityController<FmDetailActivity>> opened) throws InterruptedException {
        FragmentTabHost host = main.get().findViewById(android.R.id.tabhost);
        Fragment growth = main.get().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        growth.getView().findViewById(R.id.fmDetailButton).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<FmDetailActivity> detail = Robolectric.buildActivity(FmDetailActivity.class, intent).setup();
        opened.add(detail);
        for (int i = 0; i < 50 && !((TextView) detail.get().findViewById(R.id.pageTitle)).getText().toString().equals("和焦虑做朋友"); i++) {
            settle(1);
        }
        settle(5);
        return detail.get();
    }

    /** The row of the list that shows this text, laid out tall enough for all rows. */
    public static View row(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (MeTab.texts(list.getChildAt(i), new ArrayList<String>()).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Leaves the pages (in this order), then the home screen and the player service as the system does, and logs out. */
    public static void leave(List<? extends ActivityController<?>> pages, ActivityController<MainActivity> main,
            ServiceController<FMPlayerService> player) throws InterruptedException {
        for (ActivityController<?> page : pages) {
            if (page != null) {
                page.pause().stop().destroy();
            }
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (player != null) {
            player.destroy();
        }
        settle(5);
        UserSession.getInstance().logout(false);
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
