package com.syverex.la.fm.modules.course;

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
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import com.syverex.la.coursedetails.CourseDetailsActivity;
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
public class FmCourseActivityTest {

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
    private ActivityController<FmCourseActivity> courses;

    @After
    public void logOut() throws Exception {
        if (courses != null) {
            courses.pause().stop().destroy();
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
        for (View v : withId(layOut(list), R.id.title, new ArrayList<View>())) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    @Test
    public void moreCoursesListThemByCategoryAndOpenOne() throws Exception {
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
        for (View v : withId(home, R.id.link_more, new ArrayList<View>())) {
            if ("course".equals(v.getTag())) {
                v.performClick();
            }
        }
        courses = Robolectric.buildActivity(FmCourseActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        settle(20);
        TabLayout tabs = courses.get().findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("学习方法", tabs.getTabAt(0).getText().toString());
        assertEquals("亲子沟通", tabs.getTabAt(1).getText().toString());
        // Each category's page lists its own courses.
        ViewPager pager = courses.get().findViewById(R.id.pager);
        List<View> pages = withId(pager, R.id.recycleList, new ArrayList<View>());
        RecyclerView first = null;
        List<String> all = new ArrayList<>();
        for (View page : pages) {
            List<String> shown = titles((RecyclerView) page);
            all.add(shown.toString());
            if (shown.contains("学会时间管理")) {
                first = (RecyclerView) page;
                assertTrue(shown.toString(), shown.contains("好习惯养成记"));
                assertFalse(shown.toString(), shown.contains("和父母好好说话"));
            }
        }
        assertTrue(all.toString(), first != null && all.toString().contains("和父母好好说话"));

        // A course of the list opens its course page.
        for (View v : withId(layOut(first), R.id.title, new ArrayList<View>())) {
            if ("好习惯养成记".equals(((TextView) v).getText().toString())) {
                rowOf(v).performClick();
            }
        }
        Intent course = shadowOf(courses.get()).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
    }
}
