/*
 * Drives the FM list end to end. The growth tab's "more" link for FMs gives the intent that starts
 * FMListActivity. The list is checked before and after choosing a category filter, and a row tap
 * must start FmDetailActivity with an FM id. Both activity controllers are fields so that @After
 * can tear them down even when an assertion fails midway.
 */
package com.syverex.la.fm.modules.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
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
import static com.syverex.la.fm.modules.home.GrowthTab.layOut;
import static com.syverex.la.fm.modules.home.GrowthTab.rowOf;
import static com.syverex.la.fm.modules.home.GrowthTab.settle;
import static com.syverex.la.fm.modules.home.GrowthTab.withId;
import com.syverex.la.fm.modules.home.GrowthTab;

@RunWith(RobolectricTestRunner.class)
public class FMListActivityTest extends WithServer {

    private ActivityController<MainActivity> main;
    private ActivityController<FMListActivity> fmList;

    @After
    public void logOut() throws Exception {
        if (fmList != null) {
            // The list is destroyed before the main screen it was started from, and the session is
            // logged out only after both are gone.
            fmList.pause().stop().destroy();
        }
        main.pause().stop().destroy();
        settle(5);
        UserSession.getInstance().logout(false);
    }

    /**
     * Collects the text of each fmTitle view in the laid-out list, in the order withId returns
     * them; it is called again after each change so it shows the current rows.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View v : withId(layOut(list), R.id.fmTitle, new ArrayList<View>())) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    @Test
    public void moreFmsListsThemByCategoryAndOpensOne() throws Exception {
        main = GrowthTab.open();
        Intent intent = GrowthTab.clickMore(main, "fm");
        fmList = Robolectric.buildActivity(FMListActivity.class, intent).setup();
        settle(20);
        RecyclerView list = fmList.get().findViewById(R.id.fmList);
        // The titles are the failure message; exactly 3 FMs are expected before any filter.
        assertEquals(titles(list).toString(), 3, titles(list).size());

        // Choose the category "学习": only the FMs of that type stay.
        fmList.get().findViewById(R.id.filterCategory).performClick();
        settle(5);
        RecyclerView filters = layOut((RecyclerView) fmList.get().findViewById(R.id.filterList));
        // Clicks the row of every filter whose title equals the category; if none matches, nothing
        // is clicked and the checks below fail.
        for (View v : withId(filters, R.id.title, new ArrayList<View>())) {
            if ("学习".equals(((TextView) v).getText().toString())) {
                rowOf(v).performClick();
            }
        }
        settle(20);
        List<String> shown = titles(list);
        assertTrue(shown.toString(), shown.contains("和焦虑做朋友") && shown.contains("考试前的一夜"));
        assertFalse(shown.toString(), shown.contains("西区校园故事"));

        // An FM of the list opens its episode page.
        rowOf(withId(layOut(list), R.id.fmTitle, new ArrayList<View>()).get(1)).performClick();
        Intent detail = shadowOf(fmList.get()).getNextStartedActivity();
        assertEquals(FmDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default is 0 for a missing extra, so an intent without fmId fails here; the second
        // row left after filtering must carry 502.
        assertEquals(502, detail.getIntExtra("fmId", 0));
    }
}
