package com.syverex.la.fm.modules.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FMListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private ActivityController<MainActivity> main;
    private ActivityController<FMListActivity> fmList;

    @After
    public void logOut() throws Exception {
        if (fmList != null) {
            fmList.pause().stop().destroy();
        }
        main.pause().stop().destroy();
        settle(5);
        UserSession.getInstance().logout(false);
    }

    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static List<View> withId(View v, int id, List<View> into) {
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
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View v : withId(layOut(list), R.id.fmTitle, new ArrayList<View>())) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    @Test
    public void moreFmsListsThemByCategoryAndOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0e7d2b3f4a69");
        assertTrue(new LoginManager().login("demo01", PasswordEncryptor.encrypt("123456")).success());
        Intent fm = new Intent(app, FMPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(fm.getComponent(),
                Robolectric.buildService(FMPlayerService.class, fm).get().onBind(fm));
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.open(login, 1);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        settle(20);
        FragmentTabHost host = main.get().findViewById(android.R.id.tabhost);
        Fragment growth = main.get().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        RecyclerView home = layOut((RecyclerView) growth.getView().findViewById(R.id.recycleList));
        View more = null;
        for (View v : withId(home, R.id.link_more, new ArrayList<View>())) {
            if ("fm".equals(v.getTag())) {
                more = v;
            }
        }
        more.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        fmList = Robolectric.buildActivity(FMListActivity.class, intent).setup();
        settle(20);
        RecyclerView list = fmList.get().findViewById(R.id.fmList);
        assertEquals(titles(list).toString(), 3, titles(list).size());

        // Choose the category "学习": only the FMs of that type stay.
        fmList.get().findViewById(R.id.filterCategory).performClick();
        settle(5);
        RecyclerView filters = layOut((RecyclerView) fmList.get().findViewById(R.id.filterList));
        for (View v : withId(filters, R.id.title, new ArrayList<View>())) {
            if ("学习".equals(((TextView) v).getText().toString())) {
                rowOf(v).performClick();
            }
        }
        settle(20);
        List<String> shown = titles(list);
        assertTrue(shown.toString(), shown.contains("和焦虑做朋友") && shown.contains("考试前的一夜"));
        assertFalse(shown.toString(), shown.contains("西区校园故事"));

        // An FM of the list opens its episode page.
        rowOf(withId(layOut(list), R.id.fmTitle, new ArrayList<View>()).get(1)).performClick();
        Intent detail = shadowOf(fmList.get()).getNextStartedActivity();
        assertEquals(FmDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(502, detail.getIntExtra("fmId", 0));
    }
}
