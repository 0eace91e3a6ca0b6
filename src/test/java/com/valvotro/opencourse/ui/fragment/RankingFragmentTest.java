/*
 * Opens RankingFragment the way the "my ranking" banner does, with demo01 logged in against the
 * older stack. It checks the province and school ranks and the number of ranked rows.
 */
package com.valvotro.opencourse.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingFragmentTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void rankingPageRanksMyLearningTimeInMyProvinceAndSchool() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open();
        // opened as the "my ranking" banner opens it
        MainActivity home = me.home();
        UniversalActivity.open(home, home.getString(R.string.my_learn_ranking), RankingFragment.class.getName());
        UniversalActivity ranking = me.start(UniversalActivity.class, MeTab.nextStarted(home));
        TextView province = ranking.findViewById(R.id.ranking_province);
        // Up to 50 settle rounds, each idling the looper for 2 s of its clock, until the province
        // rank arrives; running out fails only at the assertion below.
        for (int i = 0; i < 50 && province.getText().length() == 0; i++) {
            MeTab.settle();
        }
        // 小红 learnt longer in the same province; 小明 is alone at his school
        assertEquals("全省排名：2名", province.getText().toString());
        assertEquals("全校排名：1名", ((TextView) ranking.findViewById(R.id.ranking_school)).getText().toString());
        ListView list = ranking.findViewById(R.id.ranking_list);
        // Counts data rows only; an adapter count of 4 with one header and one footer gives 2.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
