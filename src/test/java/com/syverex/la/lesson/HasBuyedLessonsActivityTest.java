/*
 * Robolectric tests of the bought-courses screen reached from the Me tab. Each test opens the tab,
 * clicks its bought-courses row, starts the activity that the click launches, and then looks up
 * the recorded-lessons fragment among that activity's fragments. One test checks the course list
 * as the adapter holds it, with subject headers placed among the courses. The other opens the
 * subject filter popup, picks a subject, and checks that the filter's label and the list both
 * switch to that subject.
 */
package com.syverex.la.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.syverex.la.lesson.entity.CourseItemEntity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HasBuyedLessonsActivityTest extends WithServer {

    /**
     * Each test sets this before calling recorded(), and leave() closes it after every test.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /**
     * Starts the activity launched by the bought-courses click and returns its recorded-lessons
     * fragment. If several fragments match, the last one in the manager's list wins; if none is
     * attached, the result is null.
     */
    private HasBuyedRecordLessonFragment recorded() throws Exception {
        HasBuyedLessonsActivity bought = me.start(HasBuyedLessonsActivity.class, me.click(R.id.fun_list_bought_courses));
        HasBuyedRecordLessonFragment recorded = null;
        for (Fragment f : bought.getSupportFragmentManager().getFragments()) {
            if (f instanceof HasBuyedRecordLessonFragment) {
                recorded = (HasBuyedRecordLessonFragment) f;
            }
        }
        return recorded;
    }

    @Test
    public void boughtCoursesRowListsTheCoursesBySubject() throws Exception {
        me = MeTab.open();
        RecyclerView list = recorded().getView().findViewById(R.id.listView);
        // The adapter's data holds every row, headers included, as a CourseItemEntity, so
        // positions count headers too.
        BaseQuickAdapter courses = (BaseQuickAdapter) list.getAdapter();
        // two subjects, each a header followed by its courses
        assertEquals(5, courses.getData().size());
        // With 5 rows and headers at positions 0 and 3, the first subject's courses sit at 1 and 2
        // and the second subject's course sits at 4.
        assertEquals("数学", ((CourseItemEntity) courses.getData().get(0)).name);
        assertEquals("七年级数学：有理数", ((CourseItemEntity) courses.getData().get(1)).name);
        assertEquals("英语", ((CourseItemEntity) courses.getData().get(3)).name);
    }

    /** The subject filter lists the subjects of the member's bought courses; the one picked names the filter and lists only its courses. */
    @Test
    public void aSubjectPickedInTheFilterListsOnlyItsCourses() throws Exception {
        me = MeTab.open();
        HasBuyedRecordLessonFragment recorded = recorded();
        // Clicking the subject sort shows a PopupWindow. settle runs the click's queued work
        // before the popup is looked up.
        recorded.getView().findViewById(R.id.sort_subject).performClick();
        MeTab.settle();
        // The shadow application keeps the most recently shown popup, which here is the filter.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the filter opens", filter != null && filter.isShowing());
        ListView grades = filter.getContentView().findViewById(R.id.pop_course_filter_grade_lv);
        // getView is called on the adapter with no convertView, so the row is built fresh rather
        // than read from a laid-out ListView.
        assertEquals("七年级", ((TextView) grades.getAdapter().getView(0, null, grades).findViewById(R.id.item_course_filter_grade_name_tv)).getText().toString());
        ListView subjects = filter.getContentView().findViewById(R.id.pop_course_subjects_lv);
        assertEquals(2, subjects.getAdapter().getCount());
        // Position 1 is the second of the two subjects the filter lists.
        TextView english = subjects.getAdapter().getView(1, null, subjects).findViewById(R.id.item_course_filter_subjects_name_tv);
        assertEquals("英语", english.getText().toString());
        english.performClick();
        MeTab.settle();
        assertTrue("the filter closes", !filter.isShowing());
        assertEquals("英语", ((TextView) recorded.getView().findViewById(R.id.text_subject)).getText().toString());
        BaseQuickAdapter courses = (BaseQuickAdapter) ((RecyclerView) recorded.getView().findViewById(R.id.listView)).getAdapter();
        // Only the picked subject's header and its one course remain, so that course sits at
        // position 1.
        assertEquals(2, courses.getData().size());
        assertEquals("七年级英语：语法入门", ((CourseItemEntity) courses.getData().get(1)).name);
    }
}
