package com.syverex.la.lesson;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.syverex.la.lesson.entity.CourseItemEntity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HasBuyedLessonsActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void boughtCoursesRowListsTheCoursesBySubject() throws Exception {
        me = MeTab.open();
        HasBuyedLessonsActivity bought = me.start(HasBuyedLessonsActivity.class, me.click(R.id.fun_list_bought_courses));
        HasBuyedRecordLessonFragment recorded = null;
        for (Fragment f : bought.getSupportFragmentManager().getFragments()) {
            if (f instanceof HasBuyedRecordLessonFragment) {
                recorded = (HasBuyedRecordLessonFragment) f;
            }
        }
        RecyclerView list = recorded.getView().findViewById(R.id.listView);
        BaseQuickAdapter courses = (BaseQuickAdapter) list.getAdapter();
        // two subjects, each a header followed by its courses
        assertEquals(5, courses.getData().size());
        assertEquals("数学", ((CourseItemEntity) courses.getData().get(0)).name);
        assertEquals("七年级数学：有理数", ((CourseItemEntity) courses.getData().get(1)).name);
        assertEquals("英语", ((CourseItemEntity) courses.getData().get(3)).name);
    }
}
