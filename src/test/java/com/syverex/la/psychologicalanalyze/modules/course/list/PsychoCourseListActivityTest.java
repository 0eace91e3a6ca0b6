/*
 * Opens the growth tab, waits for its psychology-course section to show a visible "more" link,
 * follows it into PsychoCourseListActivity, and checks the ViewPager's pages of course types. The
 * shown helper reads the course names of the page fragment that is attached to the pager and
 * visible to the user. The first page must hold only courses of the member's term, and the second
 * must hold exactly one course.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.fm.modules.home.GrowthTab;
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

/** The psychology courses from the growth-station tab's "more courses": a page for each course type. */
@RunWith(RobolectricTestRunner.class)
public class PsychoCourseListActivityTest extends WithServer {

    private ActivityController<MainActivity> main;
    private ActivityController<PsychoCourseListActivity> courses;

    @After
    public void leave() throws Exception {
        // Null when the test stopped before the list screen was built.
        if (courses != null) {
            courses.pause().stop().destroy();
        }
        main.pause().stop().destroy();
        GrowthTab.settle(5);
        UserSession.getInstance().logout(false);
    }

    /** The course names of the type's page shown. */
    private static List<String> shown(PsychoCourseListActivity page) throws Exception {
        ViewPager pager = page.findViewById(R.id.vpPsychoCourse);
        List<String> names = new ArrayList<>();
        // Up to ten settle passes while no names have been read, since the page's list fills only
        // after its data arrives.
        for (int i = 0; i < 10 && names.isEmpty(); i++) {
            GrowthTab.settle(5);
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // Only the pager's attached page with a true user-visible hint is read, so names
                // from neighbouring pages that the pager has already created are left out.
                if (f.getView() != null && f.getView().getParent() == pager && f.getUserVisibleHint()) {
                    RecyclerView list = GrowthTab.layOut((RecyclerView) f.getView().findViewById(R.id.rvCourseList));
                    for (View name : GrowthTab.withId(list, R.id.tvCourseName, new ArrayList<View>())) {
                        names.add(((TextView) name).getText().toString());
                    }
                }
            }
        }
        return names;
    }

    @Test
    public void moreCoursesListsTheCoursesOfEachType() throws Exception {
        main = GrowthTab.open();
        // the tab shows "more" over the term's psychology courses once they come in from the stand-in
        View more = null;
        // Each of up to 250 passes idles the main looper, sleeps 20 ms and lays out the growth
        // list again, since the section's rows appear once its courses arrive.
        for (int i = 0; i < 250 && more == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            FragmentTabHost host = main.get().findViewById(android.R.id.tabhost);
            Fragment growth = main.get().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
            for (View v : GrowthTab.withId(GrowthTab.layOut((RecyclerView) growth.getView().findViewById(R.id.recycleList)),
                    R.id.link_more, new ArrayList<View>())) {
                // The tag picks the psychology-course section's link among all the sections'
                // "more" views, and a hidden link does not count.
                if ("psychoCourse".equals(v.getTag()) && v.getVisibility() == View.VISIBLE) {
                    more = v;
                }
            }
        }
        assertNotNull(more);
        // clickMore can yield null when the start is recorded later, so main's next started intent
        // is polled afterwards.
        Intent list = GrowthTab.clickMore(main, "psychoCourse");
        for (int i = 0; i < 250 && list == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            list = shadowOf(main.get()).getNextStartedActivity();
        }
        assertEquals(PsychoCourseListActivity.class.getName(), list.getComponent().getClassName());
        courses = Robolectric.buildActivity(PsychoCourseListActivity.class, list).setup();
        GrowthTab.settle(10);
        PsychoCourseListActivity page = courses.get();
        ViewPager pager = page.findViewById(R.id.vpPsychoCourse);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("情绪成长", pager.getAdapter().getPageTitle(0).toString());
        List<String> first = shown(page);
        // the type's courses of the member's term only
        assertTrue(first.toString(), first.contains("情绪管理七讲"));
        // Courses of other types or terms must not appear on the first page.
        assertTrue(first.toString(), !first.contains("专注力训练营") && !first.contains("小学生的自信课"));
        pager.setCurrentItem(1);
        assertEquals("[专注力训练营]", shown(page).toString());
    }
}
