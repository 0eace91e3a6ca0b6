package com.valvotro.opencourse.homepagemodule.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.activity.CourseRankActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.SelectStationActivity;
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
public class HomePageFragmentTest {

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

    private ActivityController<? extends Activity> station;

    @After
    public void logOut() throws Exception {
        if (station != null) {
            station.pause().stop().destroy();
        }
        main.pause().stop().destroy();
        settle();
        UserSession.getInstance().logout(false);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The texts shown in a view tree. */
    private static List<String> texts(View v, List<String> into) {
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
    private static View layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** Logs demo01 in, opens the home screen as LoginActivity does and gives its home tab. */
    private Fragment openHomeTab() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0e7d2b3f4a69");
        assertTrue(new LoginManager().login("demo01", PasswordEncryptor.encrypt("123456")).success());
        // The recommend page binds the FM player service; the device hands back the service's own binder.
        Intent fm = new Intent(RuntimeEnvironment.getApplication(), FMPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(fm.getComponent(),
                Robolectric.buildService(FMPlayerService.class, fm).get().onBind(fm));
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.open(login, 0);
        Intent intent = shadowOf(login).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // the permission prompts of the first open, not asked for here
        }
        FragmentTabHost host = main.get().findViewById(android.R.id.tabhost);
        return main.get().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
    }

    /** The first visible view in a tree that shows this text. */
    private static View withText(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of a list that shows this text. */
    private static void tapRow(AdapterView<?> list, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (withText(row, text) != null) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(Fragment home, Class<T> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getUserVisibleHint()) {
                return (T) f;
            }
        }
        throw new AssertionError("no visible " + type.getSimpleName());
    }

    @Test
    public void recommendPageListsTheTermsCourses() throws Exception {
        Fragment home = openHomeTab();
        RecyclerView list = page(home, HomePageSubMainFragment.class).getView().findViewById(R.id.recyclerView);
        List<String> shown = texts(layOut(list), new ArrayList<String>());
        // demo01's term (seventh grade): its section and its recommended courses by their teachers;
        // the eighth grade's section is not shown.
        assertTrue(shown.toString(), shown.contains("开学第一课"));
        assertTrue(shown.toString(), shown.contains("为你推荐"));
        assertTrue(shown.toString(), shown.contains("陈老师"));
        assertFalse(shown.toString(), shown.contains("期中冲刺"));
    }

    @Test
    public void subjectPageFiltersByTextbookAndTeacher() throws Exception {
        Fragment home = openHomeTab();
        withText(home.getView().findViewById(R.id.subjectTab), "数学").performClick();
        settle();
        View page = page(home, HomePageSubSubjectFragment.class).getView();
        // maths has two textbooks and demo01 chose none yet: the textbook panel asks first
        assertEquals(View.VISIBLE, page.findViewById(R.id.versionSelectContainer).getVisibility());
        tapRow((AdapterView<?>) page.findViewById(R.id.versionGridView), "人教版");
        List<String> shown = texts(layOut(page.findViewById(R.id.courseListView)), new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("正数和负数") && shown.contains("合并同类项"));
        assertFalse(shown.toString(), shown.contains("有理数的加法"));
        assertEquals("人教版", ((TextView) page.findViewById(R.id.versionSelectTip)).getText().toString());

        page.findViewById(R.id.teacherSelect).performClick();
        PopupWindow teachers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(teachers.isShowing());
        tapRow((ListView) teachers.getContentView().findViewById(R.id.filterOrderList), "赵老师");
        shown = texts(layOut(page.findViewById(R.id.courseListView)), new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("合并同类项"));
        assertFalse(shown.toString(), shown.contains("正数和负数"));
    }

    @Test
    public void chosenSiteStaysAfterTheHomeReloads() throws Exception {
        Fragment home = openHomeTab();
        TextView site = home.getView().findViewById(R.id.station);
        // demo01's school is in the east district
        assertEquals("东区", site.getText().toString());
        site.performClick();
        station = Robolectric.buildActivity(SelectStationActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        settle();
        View west = withText(layOut(station.get().findViewById(R.id.lv_staion)), "西区");
        west.performClick();
        settle();
        assertTrue(station.get().isFinishing());
        assertEquals("西区", site.getText().toString());
    }

    @Test
    public void specialTopicsOfTheSiteOpenFromTheRecommendPage() throws Exception {
        Fragment home = openHomeTab();
        View list = layOut(page(home, HomePageSubMainFragment.class).getView().findViewById(R.id.recyclerView));
        list.findViewById(R.id.tv_course_special).performClick();
        station = Robolectric.buildActivity(CourseRankActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        settle();
        List<String> shown = texts(layOut(station.get().findViewById(R.id.rv_course_rank)), new ArrayList<String>());
        // the topic shown on every site with its courses (by their teachers)
        assertTrue(shown.toString(), shown.contains("名师精讲") && shown.contains("陈老师") && shown.contains("王老师"));
    }
}
