/*
 * Walks from the "me" tab to the psychology page's school evaluations and then to the list of
 * tests the member took, checking each screen against the server's data. The test turns the page's
 * pager to its second page and picks out the fragment shown there. It reads row texts through the
 * polling helper texts. It then empties the queue of started activities so that the next started
 * intent is the one the track button produces. Last, it follows a row's result link and fetches
 * that URL over HTTP.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.fm.modules.home.GrowthTab;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.psychologicalanalyze.modules.personal.PsychologicalAnalyzePersonalContainerActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StubServer;

/**
 * My psychology page from the "me" tab: the school's evaluations page lists mine, done or not, and
 * its button opens the tests I took.
 */
@RunWith(RobolectricTestRunner.class)
public class PsychoAnalyzeTrackListContainerActivityTest extends WithServer {

    /**
     * Set by the test and closed in leave(), which calls close() without a null check, so every
     * test must assign it.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
        // the entry and the page remember that they were seen once
        PrefsFacade.remove("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC");
        // Both keys are removed so that one test's visit does not change what the entry and the
        // page show in the next test.
        PrefsFacade.remove("MASK_LAYER_PSYCHOLOGICAL_ANALYZE_MAGIC");
    }

    /** The texts of the views with this id in the list, once the list shows some. */
    private static List<String> texts(View root, int listId, int id) throws Exception {
        List<String> texts = new ArrayList<>();
        // Polls at most ten rounds and stops at the first round that finds any matching view. A
        // list that never fills returns an empty list, which the caller's assertion then reports.
        for (int i = 0; i < 10 && texts.isEmpty(); i++) {
            MeTab.settle();
            // The list is laid out each round because rows exist as child views only after layout.
            // Without this, withId would find nothing even once the data has arrived.
            RecyclerView list = GrowthTab.layOut((RecyclerView) root.findViewById(listId));
            for (View v : GrowthTab.withId(list, id, new ArrayList<View>())) {
                // Assumes every view carrying this id is a TextView; any other view type throws a
                // ClassCastException.
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void schoolEvaluationsListedAndTheTestsITookOpen() throws Exception {
        me = MeTab.open();
        PsychologicalAnalyzePersonalContainerActivity page = me.start(PsychologicalAnalyzePersonalContainerActivity.class,
                me.click(R.id.showcase_item_ll_psychological_analyze));
        ViewPager pager = page.findViewById(R.id.psychology_analyze_viewpager_container);
        // Index 1 is the evaluations page, the second page of the pager.
        pager.setCurrentItem(1);
        MeTab.settle();
        View evaluations = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Several fragments can be attached, so the one whose view sits directly in the pager
            // and is marked visible to the user is taken as the shown page. If none matches,
            // evaluations stays null and the next call fails on it.
            if (f.getView() != null && f.getView().getParent() == pager && f.getUserVisibleHint()) {
                evaluations = f.getView();
            }
        }
        // the two evaluations set for demo01, the second one done
        assertEquals("[你的压力指数, 学习风格测试]", texts(evaluations, R.id.psychological_analyze_schoolwork_rv, R.id.item_pa_sw_tv_title).toString());
        List<String> states = texts(evaluations, R.id.psychological_analyze_schoolwork_rv, R.id.item_pa_sw_tv_status);
        // Index 1 is the second evaluation, the one marked done. This needs at least two status
        // views to have been found.
        assertEquals(page.getString(R.string.str_msg_finish), states.get(1));

        // Started intents queue up in the shadow application. Draining them makes the
        // getNextStartedActivity call after the click return the intent that click started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started before, not asked for
        }
        evaluations.findViewById(R.id.psychological_analyze_schoolwork_iv_track).performClick();
        PsychoAnalyzeTrackListContainerActivity taken = me.start(PsychoAnalyzeTrackListContainerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // only demo01's own test
        assertEquals("[情绪小测验]", texts(taken.getWindow().getDecorView(), R.id.rv_track, R.id.tv_title).toString());
        assertEquals("[2026-12-10]", texts(taken.getWindow().getDecorView(), R.id.rv_track, R.id.tv_date).toString());
        // its result opens on the result page the server names
        RecyclerView rows = GrowthTab.layOut((RecyclerView) taken.findViewById(R.id.rv_track));
        GrowthTab.withId(rows, R.id.tv_look_up_result, new ArrayList<View>()).get(0).performClick();
        Intent result = MeTab.nextStarted(taken);
        assertEquals(WebviewActivity.class.getName(), result.getComponent().getClassName());
        String url = result.getStringExtra("URL");
        // The URL must name the result page for test 703 and carry more query parameters after the
        // "&". The URL is the failure message.
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "/static/psytest/result.html?testId=703&"));
        // Requests the page for real, so the test also proves that the server serves the named
        // result page.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }
}
