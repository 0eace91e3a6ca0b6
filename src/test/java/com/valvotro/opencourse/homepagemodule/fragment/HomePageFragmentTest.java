/*
 * Exercises the home tab after demo01 logs in through MeTab: the recommend page, the subject
 * page's textbook and teacher filters, the site chooser, the banner, the entries-changed notice
 * and late updates to a page without a view. Each test opens the tab with openHomeTab and logOut
 * closes the session afterwards. Views are found by their shown text through withText, and list
 * rows are tapped through their adapters with tapRow. MeTab.settle runs pending work after each
 * tap that starts loading.
 */
package com.valvotro.opencourse.homepagemodule.fragment;

import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.layOut;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.page;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.activity.CourseRankActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.PersonInformationFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import com.valvotro.opencourse.ui.activity.SelectStationActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest extends WithServer {

    private MeTab me;

    @After
    public void logOut() throws Exception {
        // Closes the session each test opened, so the next test logs in afresh.
        me.close();
    }

    /** Logs demo01 in, opens the home screen as LoginActivity does and gives its home tab. */
    private Fragment openHomeTab() throws Exception {
        me = MeTab.open();
        return me.homeTab();
    }

    /** The first visible view in a tree that shows this text. */
    private static View withText(View v, String text) {
        // Only a visible TextView whose text is exactly equal matches; hidden copies of the same
        // label are skipped.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Searches depth-first in child order, so the first match in layout order wins; null means
        // nothing in the tree shows the text.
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
            // Builds each row from the adapter rather than from the laid-out children, so rows not
            // yet on screen are found too; passing null as convertView makes a fresh view.
            View row = list.getAdapter().getView(i, null, list);
            if (withText(row, text) != null) {
                // Calls the list's item-click listener with the row, its position and its id, as a
                // tap would; settle then lets the loads it starts finish.
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                MeTab.settle();
                return;
            }
        }
        // No row with the text fails the test and names the text.
        throw new AssertionError("no row " + text);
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
        // The subject tab is found by its label inside the tab strip; settle lets the subject page
        // load before it is read.
        withText(home.getView().findViewById(R.id.subjectTab), "数学").performClick();
        MeTab.settle();
        View page = page(home, HomePageSubSubjectFragment.class).getView();
        // maths has two textbooks and demo01 chose none yet: the textbook panel asks first
        assertEquals(View.VISIBLE, page.findViewById(R.id.versionSelectContainer).getVisibility());
        // Choosing a textbook reloads the course list for it, and the tip then names the chosen
        // textbook.
        tapRow((AdapterView<?>) page.findViewById(R.id.versionGridView), "人教版");
        List<String> shown = texts(layOut(page.findViewById(R.id.courseListView)), new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("正数和负数") && shown.contains("合并同类项"));
        assertFalse(shown.toString(), shown.contains("有理数的加法"));
        assertEquals("人教版", ((TextView) page.findViewById(R.id.versionSelectTip)).getText().toString());

        page.findViewById(R.id.teacherSelect).performClick();
        // The teacher filter opens as a popup window, and the shadow application gives the latest
        // one shown.
        PopupWindow teachers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(teachers.isShowing());
        // Choosing a teacher narrows the textbook's list, so a course shown for the textbook alone
        // drops out.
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
        // The site label's tap only records a start intent; the chooser is built from it.
        SelectStationActivity station = me.start(SelectStationActivity.class, MeTab.nextStarted(home.getActivity()));
        View west = withText(layOut(station.findViewById(R.id.lv_staion)), "西区");
        // Tapping the west district finishes the chooser and updates the label on the same home
        // tab, so the same TextView is read again.
        west.performClick();
        MeTab.settle();
        assertTrue(station.isFinishing());
        assertEquals("西区", site.getText().toString());
    }

    @Test
    public void specialTopicsOfTheSiteOpenFromTheRecommendPage() throws Exception {
        Fragment home = openHomeTab();
        View list = layOut(page(home, HomePageSubMainFragment.class).getView().findViewById(R.id.recyclerView));
        // The special-topic entry only exists after the list is laid out, so it is found inside
        // the laid-out list.
        list.findViewById(R.id.tv_course_special).performClick();
        CourseRankActivity rank = me.start(CourseRankActivity.class, MeTab.nextStarted(home.getActivity()));
        List<String> shown = texts(layOut(rank.findViewById(R.id.rv_course_rank)), new ArrayList<String>());
        // the topic shown on every site with its courses (by their teachers)
        assertTrue(shown.toString(), shown.contains("名师精讲") && shown.contains("陈老师") && shown.contains("王老师"));
    }

    @Test
    public void bannerOpensTheScreenItNames() throws Exception {
        Fragment home = openHomeTab();
        View list = layOut(page(home, HomePageSubMainFragment.class).getView().findViewById(R.id.recyclerView));
        // The banner's pager is the first child of the banner view.
        ViewPager pager = (ViewPager) ((ViewGroup) list.findViewById(R.id.cb_home_sub_main_banner)).getChildAt(0);
        // the first banner, shown on every site, names the profile page
        pager.setCurrentItem(0, false);
        layOut(list);
        // After layout, the page whose left edge equals the pager's scroll offset is the one on
        // screen, and only that page is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        MeTab.settle();
        // The banner starts UniversalActivity with the fragment class named in an extra; starting
        // it places that fragment in its container.
        Intent open = MeTab.nextStarted(home.getActivity());
        assertTrue(open != null);
        assertEquals(PersonInformationFragment.class.getName(), open.getStringExtra(UniversalActivity.FNAME));
        UniversalActivity profile = me.start(UniversalActivity.class, open);
        assertTrue(profile.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PersonInformationFragment);
    }

    @Test
    public void entriesChangedNoticeShowsUntilTheUserHasSeenIt() throws Exception {
        // The key records that the notice was seen. Removing it before the test makes the notice
        // show, and removing it in finally leaves no state for other tests.
        PrefsFacade.remove("home_tab_entries_changed2");
        try {
            Fragment home = openHomeTab();
            Fragment recommend = page(home, HomePageSubMainFragment.class);
            DialogFragment notice = (DialogFragment) recommend.getChildFragmentManager().findFragmentByTag("HomeEntriesChangedView");
            assertTrue(notice != null && notice.getDialog().isShowing());
            notice.getDialog().findViewById(R.id.getIt).performClick();
            MeTab.settle();
            // Tapping getIt dismisses the dialog fragment, so it is no longer added to the child
            // fragment manager.
            assertFalse(notice.isAdded());

            // the home screen opened again: no notice
            me.close();
            // Reopening builds a new recommend page, which now finds the stored key and adds no
            // notice.
            home = openHomeTab();
            recommend = page(home, HomePageSubMainFragment.class);
            assertNull(recommend.getChildFragmentManager().findFragmentByTag("HomeEntriesChangedView"));
        } finally {
            PrefsFacade.remove("home_tab_entries_changed2");
        }
    }

    @Test
    public void lateSchoolworkCountForAPageWithoutViewIsIgnored() throws Exception {
        openHomeTab();
        // a count or train days arriving for a recommend page that has no view changes nothing
        HomePageSubMainFragment recommend = new HomePageSubMainFragment();
        recommend.refreshViewForSchoolWork("2");
        recommend.showTrainDay(3);
        // The page was never attached, so both calls must return without touching views; reaching
        // this line means neither threw.
        assertNull(recommend.getView());
    }
}
