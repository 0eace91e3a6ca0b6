/*
 * Checks the more-courses link of the growth tab. GrowthTab.open logs in and shows the main
 * screen, clickMore returns the Intent for the course section, and the course screen is built from
 * that Intent. The test then reads the titles on each category page and clicks one course. The two
 * controller fields hold the screens so that logOut can tear them down and log out after the test.
 */
package com.syverex.la.fm.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import com.syverex.la.WithServer;
import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.framework.helper.UserSession;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import static com.syverex.la.fm.modules.home.GrowthTab.layOut;
import static com.syverex.la.fm.modules.home.GrowthTab.rowOf;
import static com.syverex.la.fm.modules.home.GrowthTab.settle;
import static com.syverex.la.fm.modules.home.GrowthTab.withId;
import com.syverex.la.fm.modules.home.GrowthTab;

@RunWith(RobolectricTestRunner.class)
public class FmCourseActivityTest extends WithServer {

    private ActivityController<MainActivity> main;
    private ActivityController<FmCourseActivity> courses;

    @After
    public void logOut() throws Exception {
        // courses is still null if the test fails before the course screen is built; it is
        // destroyed before main, the screen it was opened from.
        if (courses != null) {
            courses.pause().stop().destroy();
        }
        main.pause().stop().destroy();
        // Runs queued main-looper work for five rounds before the session is logged out.
        settle(5);
        UserSession.getInstance().logout(false);
    }

    /**
     * Lays the list out 20000 tall so that every row is bound, then collects the text of each view
     * with the title id in depth-first order.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View v : withId(layOut(list), R.id.title, new ArrayList<View>())) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    @Test
    public void moreCoursesListThemByCategoryAndOpenOne() throws Exception {
        main = GrowthTab.open();
        courses = Robolectric.buildActivity(FmCourseActivity.class, GrowthTab.clickMore(main, "course")).setup();
        // Twenty rounds give the category tabs and their pages time to load from the stub server.
        settle(20);
        TabLayout tabs = courses.get().findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("学习方法", tabs.getTabAt(0).getText().toString());
        assertEquals("亲子沟通", tabs.getTabAt(1).getText().toString());
        // Each category's page lists its own courses.
        ViewPager pager = courses.get().findViewById(R.id.pager);
        // withId searches only the pager's current children, so only the pages the pager has
        // created are checked.
        List<View> pages = withId(pager, R.id.recycleList, new ArrayList<View>());
        RecyclerView first = null;
        List<String> all = new ArrayList<>();
        // The page showing the first category's course must also show its sibling course, and it
        // must not show the other category's course.
        for (View page : pages) {
            List<String> shown = titles((RecyclerView) page);
            all.add(shown.toString());
            if (shown.contains("学会时间管理")) {
                first = (RecyclerView) page;
                assertTrue(shown.toString(), shown.contains("好习惯养成记"));
                assertFalse(shown.toString(), shown.contains("和父母好好说话"));
            }
        }
        // all holds each page's title list as text, so this check finds the other category's
        // course on any page; first stays null if no page showed the first category's course.
        assertTrue(all.toString(), first != null && all.toString().contains("和父母好好说话"));

        // A course of the list opens its course page.
        for (View v : withId(layOut(first), R.id.title, new ArrayList<View>())) {
            if ("好习惯养成记".equals(((TextView) v).getText().toString())) {
                rowOf(v).performClick();
            }
        }
        // The click only records the started Intent, which must target the course detail screen.
        Intent course = shadowOf(courses.get()).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
    }
}
