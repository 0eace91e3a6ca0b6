/*
 * Robolectric tests of the growth map's textbook version picker, run against the stub server that
 * WithServer provides and through a logged-in MeTab session. Each test opens the map, clicks its
 * term header, and launches SelectBookVersionActivity with the intent the map started, inside the
 * same session. The first test picks a version and confirms it. It then hands the picker's result
 * back to the map by hand and reopens the map to check that the choice stuck. The second test
 * switches to another term and reads which subject fragments are still attached. The `me` session
 * is opened at the start of each test and closed by the @After method.
 */
package com.syverex.la.study.modules.growmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;
import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The growth map's choice of textbook versions (a class of its own: it changes the member's choices on the server). */
@RunWith(RobolectricTestRunner.class)
public class SelectBookVersionActivityTest extends WithServer {

    /**
     * Assigned as the first step of each test, because leave() closes it after every test.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /**
     * Measures and lays out the view at an exact 1080 by 1920, so that a RecyclerView binds its
     * visible rows. Without a layout pass, findViewHolderForAdapterPosition finds no holder to
     * click.
     */
    private static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    /** The term header opens the choice of versions of the member's term; the version chosen there is saved and its map shows. */
    @Test
    public void aVersionChosenOnTheChoiceScreenIsSavedAndShows() throws Exception {
        me = MeTab.open();
        GrowmapActivity map = GrowmapActivityTest.openMap(me);
        map.findViewById(R.id.tv_select_station).performClick();
        // The same intent is later given to receiveResult, which ties the picker's result to the
        // request the map made.
        Intent choose = MeTab.nextStarted(map);
        SelectBookVersionActivity select = me.start(SelectBookVersionActivity.class, choose);
        // The stub server's data offers two terms.
        assertEquals(2, select.<RecyclerView>findViewById(R.id.termRecyclerView).getAdapter().getItemCount());

        // the math page of the member's term offers its version
        RecyclerView books = null;
        // Each subject page is a SelectBookVersionFragment whose subject arrives in its
        // EXTRAS_SUBJECT argument. The loop keeps the math page's list and lays it out so that its
        // rows exist.
        for (Fragment f : select.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectBookVersionFragment
                    && "数学".equals(((MapSubjectEntity) f.getArguments().getSerializable("EXTRAS_SUBJECT")).subjectName)) {
                books = (RecyclerView) laidOut(f.getView().findViewById(R.id.recycle_view));
            }
        }
        assertNotNull("no math versions", books);
        assertEquals("人教版", ((MapBookEntity) ((BaseQuickAdapter) books.getAdapter()).getData().get(0)).bookName);
        // Picks the first version, then confirms with the title bar button; the settle step lets
        // the save and the finish run.
        books.findViewHolderForAdapterPosition(0).itemView.performClick();
        select.findViewById(R.id.title_tv_fun).performClick();
        MeTab.settle();
        assertTrue(select.isFinishing());
        ShadowActivity result = shadowOf(select);
        // The picker's result code and intent are passed to the map by hand. The settle step that
        // follows lets the map reload the chosen term.
        shadowOf(map).receiveResult(choose, result.getResultCode(), result.getResultIntent());
        MeTab.settle();
        assertEquals("七年级下", ((TextView) map.findViewById(R.id.tv_select_station)).getText().toString());
        // The header now names the chosen term, and row 1 of the first page is a chapter of the
        // chosen version.
        GrowmapActivityTest.node(GrowmapActivityTest.page(map, 0), 1, "第五章 相交线与平行线");

        // A second map, opened in the same session, shows the same chapter, so the choice was kept
        // beyond the first map's memory.
        GrowmapActivity again = GrowmapActivityTest.openMap(me);
        GrowmapActivityTest.node(GrowmapActivityTest.page(again, 0), 1, "第五章 相交线与平行线");
    }

    /** Another term chosen on the choice screen shows that term's subjects, not the pages of the first. */
    @Test
    public void anotherTermShowsItsOwnSubjects() throws Exception {
        me = MeTab.open();
        GrowmapActivity map = GrowmapActivityTest.openMap(me);
        map.findViewById(R.id.tv_select_station).performClick();
        SelectBookVersionActivity select = me.start(SelectBookVersionActivity.class, MeTab.nextStarted(map));
        // the first term, 七年级上, has math and English
        ((RecyclerView) laidOut(select.findViewById(R.id.termRecyclerView))).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn).performClick();
        // Lays out the whole window and then settles, so the term change and the pages it brings
        // are handled before the fragments are read.
        laidOut(select.getWindow().getDecorView());
        MeTab.settle();
        StringBuilder shown = new StringBuilder();
        for (Fragment f : select.getSupportFragmentManager().getFragments()) {
            // Pages left from the first term are detached and skipped. The names are joined in the
            // manager's order, so the expected value means exactly math then English, with nothing
            // else.
            if (f instanceof SelectBookVersionFragment && !f.isDetached()) {
                shown.append(((MapSubjectEntity) f.getArguments().getSerializable("EXTRAS_SUBJECT")).subjectName);
            }
        }
        assertEquals("数学英语", shown.toString());
    }
}
