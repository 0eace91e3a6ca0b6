/*
 * Opens the growth tab, follows its "more tests" link into PsychologicalAnalyzeContainerActivity,
 * and checks the ViewPager's category pages and the test titles that each page's list shows. The
 * tests helper finds the page fragment that is attached to the pager and visible to the user, then
 * reads the title views from its RecyclerView. The main and catalogue controllers are kept as
 * fields so that the teardown can destroy them, catalogue first, and log the shared session out.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import static org.junit.Assert.assertEquals;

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

/** The psychological test catalogue from the growth-station tab's "more tests": its categories, each with its tests. */
@RunWith(RobolectricTestRunner.class)
public class PsychologicalAnalyzeContainerActivityTest extends WithServer {

    private ActivityController<MainActivity> main;
    private ActivityController<PsychologicalAnalyzeContainerActivity> catalogue;

    @After
    public void leave() throws Exception {
        // Null when the test stopped before the catalogue was built.
        if (catalogue != null) {
            catalogue.pause().stop().destroy();
        }
        main.pause().stop().destroy();
        GrowthTab.settle(5);
        UserSession.getInstance().logout(false);
    }

    /** The titles of the tests the category's page lists. */
    private static List<String> tests(PsychologicalAnalyzeContainerActivity page) throws Exception {
        ViewPager pager = page.findViewById(R.id.psychology_analyze_viewpager_container);
        List<String> titles = new ArrayList<>();
        // Retries up to ten times, each after a settle pass, while no titles have been found,
        // since the list fills only after its data arrives. An empty list after ten tries is
        // returned as it is.
        for (int i = 0; i < 10 && titles.isEmpty(); i++) {
            GrowthTab.settle(5);
            View shown = null;
            for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
                // Of the pager's attached pages, only the one with a true user-visible hint is the
                // shown page; if several match, the last one wins.
                if (f.getView() != null && f.getView().getParent() == pager && f.getUserVisibleHint()) {
                    shown = f.getView();
                }
            }
            // The shown page's list is laid out before reading, so that rows bound from the
            // arrived data exist as child views.
            RecyclerView list = GrowthTab.layOut((RecyclerView) shown.findViewById(R.id.psychological_analyze_rv));
            for (View title : GrowthTab.withId(list, R.id.item_psychological_tv_title, new ArrayList<View>())) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void moreTestsOpensTheCatalogueByCategory() throws Exception {
        main = GrowthTab.open();
        // The intent produced by the growth tab's "more" link with key test is started as a real
        // activity through its controller.
        catalogue = Robolectric.buildActivity(PsychologicalAnalyzeContainerActivity.class, GrowthTab.clickMore(main, "test")).setup();
        GrowthTab.settle(10);
        PsychologicalAnalyzeContainerActivity page = catalogue.get();
        ViewPager pager = page.findViewById(R.id.psychology_analyze_viewpager_container);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("情绪压力", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("学习方法", pager.getAdapter().getPageTitle(1).toString());
        // every test of the category, not only the home page's
        List<String> first = tests(page);
        assertEquals(first.toString(), 2, first.size());
        assertEquals(true, first.contains("你的压力指数") && first.contains("情绪小测验"));
        pager.setCurrentItem(1);
        assertEquals("[学习风格测试]", tests(page).toString());
    }
}
