package com.syverex.la.study.modules.growmap;

import static com.syverex.la.english.EnglishTalkTrainingActivityTest.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.StubServer;

/** The growth map of the "me" tab per subject, a textbook version chosen on it, a chapter and a section. */
@RunWith(RobolectricTestRunner.class)
public class GrowmapActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    private GrowmapActivity openMap() throws Exception {
        return openMap(me);
    }

    /** Opens the growth map from its row of the "me" tab. */
    static GrowmapActivity openMap(MeTab me) throws Exception {
        GrowmapActivity map = me.start(GrowmapActivity.class, me.click(R.id.fun_list_rl_growth_map));
        // the member's term heads the page once the server's terms have come
        TextView term = map.findViewById(R.id.tv_select_station);
        for (int i = 0; i < 30 && term.getText().length() == 0; i++) {
            MeTab.settle();
        }
        return map;
    }

    /** The page of the subject at this position, shown. */
    static View page(GrowmapActivity map, int position) throws Exception {
        ((ViewPager) map.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        MeTab.settle();
        for (Fragment f : map.getSupportFragmentManager().getFragments()) {
            if (f instanceof SubjectMapFragment && f.getArguments().getInt("EXTRAS_POSITION") == position) {
                View v = f.getView();
                v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                v.layout(0, 0, 1080, 1920);
                return v;
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** The map's node at this adapter position, with its title; waits (bounded) while the map loads. */
    static View node(View page, int position, String title) throws Exception {
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < 30 && row == null; i++) {
            RecyclerView list = page.findViewById(R.id.recycle_view);
            if (list != null) {
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                row = list.findViewHolderForAdapterPosition(position);
            }
            if (row == null) {
                MeTab.settle();
            }
        }
        assertNotNull("the map shows no node " + position, row);
        View node = row.itemView;
        assertEquals(title, ((TextView) node.findViewById(R.id.title_view)).getText().toString());
        return node;
    }

    /**
     * The detail pages load once their shared-element entry animation ends, which this host does
     * not play: the member pulls the page down to load it.
     */
    private static void pull(View refresh) throws Exception {
        ((la.syverex.ui.pullrefresh.IRefreshView) refresh).setRefreshing(true);
        MeTab.settle();
    }

    /** A subject without a version offers the term's versions; the one chosen is saved and its map shows, also on the next visit. */
    @Test
    public void aChosenVersionIsSavedAndItsMapShows() throws Exception {
        me = MeTab.open();
        GrowmapActivity map = openMap();
        assertEquals("七年级下", ((TextView) map.findViewById(R.id.tv_select_station)).getText().toString());
        assertEquals(2, ((ViewPager) map.findViewById(R.id.viewpager)).getAdapter().getCount());

        View math = page(map, 0);
        RecyclerView versions = math.findViewById(R.id.select_version_recycler_view);
        assertNotNull("no versions offered", versions);
        versions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        versions.layout(0, 0, 1080, 1920);
        // the header takes position 0
        assertEquals(1, ((BaseQuickAdapter) versions.getAdapter()).getData().size());
        versions.findViewHolderForAdapterPosition(1).itemView.performClick();
        MeTab.settle();
        node(page(map, 0), 1, "第五章 相交线与平行线");

        GrowmapActivity again = openMap();
        node(page(again, 0), 1, "第五章 相交线与平行线");
    }

    /** A map whose terms did not come (no network) loads them when it is re-created. */
    @Test
    public void aMapReCreatedBeforeItsTermsCameLoadsThem() throws Exception {
        me = MeTab.open();
        Intent open = me.click(R.id.fun_list_rl_growth_map);
        int port = java.net.URI.create(StubServer.baseUrl()).getPort();
        StubServer.stop();
        ActivityController<GrowmapActivity> screen = Robolectric.buildActivity(GrowmapActivity.class, open).setup();
        me.keep(screen);
        MeTab.settle();
        StubServer.start(port);
        screen.recreate();
        MeTab.settle();
        assertEquals("七年级下", ((TextView) screen.get().findViewById(R.id.tv_select_station)).getText().toString());
    }

    /** The chosen textbook's map opens a chapter with the member's challenges and a section with its lessons. */
    @Test
    public void theMapOpensAChapterAndASection() throws Exception {
        me = MeTab.open();
        GrowmapActivity map = openMap();
        View physics = page(map, 1);
        node(physics, 1, "第一章 打开物理世界的大门").findViewById(R.id.point_view_parent).performClick();
        ChapterDetailActivity chapter = me.start(ChapterDetailActivity.class, MeTab.nextStarted(map));
        pull(chapter.findViewById(R.id.refreshView));
        assertEquals("第一章 打开物理世界的大门", ((TextView) chapter.findViewById(R.id.tv_chapter_title)).getText().toString());
        assertEquals("20", ((TextView) chapter.findViewById(R.id.tv_answer_num)).getText().toString());
        assertEquals("14", ((TextView) chapter.findViewById(R.id.tv_right_num)).getText().toString());
        assertEquals("/3", ((TextView) chapter.findViewById(R.id.chapter_lesson_nums)).getText().toString());
        // the circles keep their size: the title and the challenge button stay on the screen
        View decor = chapter.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        assertTrue(onScreen(chapter.findViewById(R.id.tv_chapter_title)));
        assertTrue(onScreen(chapter.findViewById(R.id.tv_go_challenge)));

        node(physics, 3, "1.1 走进神奇").findViewById(R.id.point_view_parent).performClick();
        SectionDetailActivity section = me.start(SectionDetailActivity.class, MeTab.nextStarted(map));
        pull(section.findViewById(R.id.refreshview));
        StringBuilder lessons = new StringBuilder();
        for (Object l : ((BaseQuickAdapter) ((RecyclerView) section.findViewById(R.id.recyclerview)).getAdapter()).getData()) {
            lessons.append(lessons.length() == 0 ? "" : ",").append(((SectionDetailListInfo.LessonListBean) l).getLessonName());
        }
        assertEquals("走进神奇的物理世界,科学探究的方法", lessons.toString());
        // a lesson without homework opens its course
        RecyclerView rows = section.findViewById(R.id.recyclerview);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(((BaseQuickAdapter) rows.getAdapter()).getHeaderLayoutCount()).itemView.performClick();
        Intent course = MeTab.nextStarted(section);
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("5101", course.getStringExtra("courseId"));
        // the stars open the member's star level (two of three: 8 of 10 right) and what the next one asks
        section.findViewById(R.id.ll_star_click).performClick();
        assertEquals("恭喜你获得2颗小星星等级！", ((TextView) section.findViewById(R.id.tv_section_detail_1)).getText().toString());
        assertEquals("/2", ((TextView) section.findViewById(R.id.tv_section_flow_video_num)).getText().toString());
        section.findViewById(R.id.tv_flow_back).performClick();
        assertEquals(View.GONE, ((View) section.findViewById(R.id.tv_flow_back).getParent().getParent()).getVisibility());
    }
}
