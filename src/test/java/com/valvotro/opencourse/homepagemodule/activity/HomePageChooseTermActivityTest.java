/*
 * Checks that picking a term in the term chooser closes the chooser and reloads the home tab's
 * term label and recommend page for that term. The test logs in and opens the home tab through
 * MeTab, and logOut closes that session after each test. The chooser is built from the intent the
 * term label starts; the grid is laid out so its cells can be found by text, and settle lets the
 * result and reload finish before the checks.
 */
package com.valvotro.opencourse.homepagemodule.activity;

import static com.syverex.la.main.modules.register.RegisterSteps.withText;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.layOut;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.page;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageChooseTermActivityTest extends WithServer {

    private MeTab me;

    @After
    public void logOut() throws Exception {
        me.close();
    }

    /** Logs demo01 in, opens the home screen as LoginActivity does and gives its home tab. */
    private Fragment openHomeTab() throws Exception {
        me = MeTab.open();
        return me.homeTab();
    }

    @Test
    public void choosingATermReloadsTheHomeTabWithItsCourses() throws Exception {
        Fragment home = openHomeTab();
        home.getView().findViewById(R.id.term).performClick();
        // Tapping the term label only records a start intent; nextStarted takes it and me.start
        // builds the chooser from it.
        HomePageChooseTermActivity chooser = me.start(HomePageChooseTermActivity.class, MeTab.nextStarted(home.getActivity()));
        // The grid has no child views until it is measured and laid out, so withText could not
        // find a term without this.
        View terms = layOut(chooser.findViewById(R.id.gv_term));
        withText(terms, "八年级").performClick();
        // The chooser's result and the home tab's reload run on the looper, so they must settle
        // before the label and list are read.
        MeTab.settle();
        assertTrue(chooser.isFinishing());
        assertEquals("八年级", ((TextView) home.getView().findViewById(R.id.term)).getText().toString());
        RecyclerView list = page(home, HomePageSubMainFragment.class).getView().findViewById(R.id.recyclerView);
        List<String> shown = texts(layOut(list), new ArrayList<String>());
        // The recommend page now holds the eighth grade's section, no longer the seventh's.
        assertTrue(shown.toString(), shown.contains("期中冲刺"));
        assertFalse(shown.toString(), shown.contains("开学第一课"));
    }
}
