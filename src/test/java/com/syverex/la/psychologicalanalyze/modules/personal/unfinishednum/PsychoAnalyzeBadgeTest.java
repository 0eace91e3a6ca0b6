package com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import com.allenliu.badgeview.BadgeView;
import com.syverex.la.WithServer;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "me" tab's psychology entry counts what the member has not started: trainings and school evaluations. */
@RunWith(RobolectricTestRunner.class)
public class PsychoAnalyzeBadgeTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        if (me != null) {
            me.close();
        }
        PrefsFacade.remove("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC");
    }

    /** The text of the badge over the entry's anchor, or "" with none. */
    private static String badge(View anchor) {
        ViewGroup over = (ViewGroup) anchor.getParent();
        for (int i = 0; i < over.getChildCount(); i++) {
            if (over.getChildAt(i) instanceof BadgeView) {
                return ((BadgeView) over.getChildAt(i)).getBadgeCount();
            }
        }
        return "";
    }

    @Test
    public void meTabCountsTheUnstartedTrainingAndTheEvaluationNotDone() throws Exception {
        // the member has opened the psychology page before: the entry shows counts, not "new"
        PrefsFacade.putBoolean("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC", false);
        me = MeTab.open();
        View anchor = me.home().findViewById(R.id.psychoAnalyzeBadgeAnchor);
        for (int i = 0; i < 10 && badge(anchor).isEmpty(); i++) {
            MeTab.settle();
        }
        // demo01: one training not started, one of two school evaluations not done
        assertEquals("2", badge(anchor));
    }
}
