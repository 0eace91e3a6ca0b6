package com.syverex.la.psychologicalanalyze.modules.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import com.syverex.la.WithServer;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import la.syverex.ui.pullrefresh.IRefreshView;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The component's fragment injectors: the "my psychological analysis" entry of the me tab opens its
 * page, whose two list pages are injected through the component's fragment map as they are shown:
 * pulling a list asks its presenter (null without an injector) for the list again.
 */
@RunWith(RobolectricTestRunner.class)
public class PsychologicalAnalyzeFragmentsInjectedTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
        // the entry and the page remember that they were seen once
        PrefsFacade.remove("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC");
        PrefsFacade.remove("MASK_LAYER_PSYCHOLOGICAL_ANALYZE_MAGIC");
    }

    @Test
    public void bothListPagesOfThePsychologicalAnalysisPageAreInjectedAndRefreshWhenPulled() throws Exception {
        me = MeTab.open();
        PsychologicalAnalyzePersonalContainerActivity page = me.start(PsychologicalAnalyzePersonalContainerActivity.class,
                me.click(R.id.showcase_item_ll_psychological_analyze));
        ViewPager pager = page.findViewById(R.id.psychology_analyze_viewpager_container);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(pull(page) instanceof PsychoAnalyzeTrainingWorkListFragment);
        pager.setCurrentItem(1);
        MeTab.settle();
        assertTrue(pull(page) instanceof PsychologicalAnalyzeSchoolWorkListFragment);
    }

    /** Pulls the list of the page shown, which asks its injected presenter for the list again. */
    private static Fragment pull(PsychologicalAnalyzePersonalContainerActivity page) throws Exception {
        ViewPager pager = page.findViewById(R.id.psychology_analyze_viewpager_container);
        Fragment shown = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().getParent() == pager && f.getUserVisibleHint()) {
                shown = f;
            }
        }
        assertNotNull(shown);
        IRefreshView list = shown.getView().findViewById(R.id.psychological_analyze_schoolwork_sprl);
        list.setRefreshing(true);
        MeTab.settle();
        return shown;
    }
}
