/*
 * Opens "my homework" from the "me" tab and checks which homework each deadline tab lists, then
 * opens one homework's detail. shownList settles, finds the tab's fragment by its tag, and returns
 * the list of the subject page that is marked visible. titles reads the titles from the adapter's
 * data. openHomework sets me, and the after hook closes it.
 */
package com.syverex.la.schoolwork;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.syverex.la.schoolwork.subject.SchoolWorkEntity;
import com.syverex.la.schoolwork.subject.SchoolWorkListAdapter;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectFragment;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "my homework" of the "me" tab by deadline tab, and a homework's detail. */
@RunWith(RobolectricTestRunner.class)
public class SchoolWorkActivityTest extends WithServer {

    /**
     * Set by openHomework; leave() closes it without a null check.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /** The list of the shown subject page ("all") of the tab's fragment. */
    private static RecyclerView shownList(SchoolWorkActivity works, String tab) throws Exception {
        // Settles first so that the tab's fragment and its child pages exist before the lookup.
        MeTab.settle();
        // Tab fragments are tagged by position as strings: "0" is the first tab and "1" the
        // second. A missing tag gives null and a NullPointerException on the next line.
        Fragment tabFragment = works.getSupportFragmentManager().findFragmentByTag(tab);
        for (Fragment f : tabFragment.getChildFragmentManager().getFragments()) {
            // Of the tab's child pages, only the subject page marked visible to the user is taken.
            if (f instanceof SchoolWorkSubjectFragment && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.rv_school_work);
            }
        }
        throw new AssertionError("no subject page shown");
    }

    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        // Reads the adapter's data rather than its views, so no layout is needed. Titles are
        // joined with a comma after the first one, so two titles "A" and "B" give "A,B".
        for (SchoolWorkEntity w : ((SchoolWorkListAdapter) list.getAdapter()).getData()) {
            titles.append(titles.length() == 0 ? "" : ",").append(w.title);
        }
        return titles.toString();
    }

    private SchoolWorkActivity openHomework() throws Exception {
        me = MeTab.open();
        return me.start(SchoolWorkActivity.class, me.click(R.id.showcase_item_ll_schoolwork));
    }

    /** The open tab lists the homework still due, the other tab the homework past its deadline. */
    @Test
    public void theTabsListTheHomeworkByDeadline() throws Exception {
        SchoolWorkActivity works = openHomework();
        assertEquals("有理数课后练习,声音的产生", titles(shownList(works, "0")));
        ((android.view.ViewGroup) works.findViewById(R.id.rg_tab)).getChildAt(1).performClick();
        assertEquals("整式复习", titles(shownList(works, "1")));
    }

    /** A homework row shows its gems and opens its detail with its lessons. */
    @Test
    public void aHomeworkOpensWithItsLessons() throws Exception {
        SchoolWorkActivity works = openHomework();
        RecyclerView list = shownList(works, "0");
        // The list needs a layout pass before findViewHolderForAdapterPosition(0) can return a
        // holder. Without it the call gives null and the next line fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the row shows the gems the homework gives (diamondCount 5)
        assertEquals("×5", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_stone_num)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_body).performClick();
        // The detail screen is started from the intent that the row's click queued on works.
        SchoolWorkDetailActivity detail = me.start(SchoolWorkDetailActivity.class, MeTab.nextStarted(works));
        assertEquals("有理数课后练习", ((TextView) detail.findViewById(R.id.detail_tv_schoolwork_name)).getText().toString());
        RecyclerView lessons = detail.findViewById(R.id.schoolwork_rv_list);
        // Counts the adapter's data, one entry per lesson of the homework, so rows need not be
        // laid out.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter) lessons.getAdapter()).getData().size());
    }
}
