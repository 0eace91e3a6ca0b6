package com.valvotro.opencourse.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;
import com.syverex.la.framework.constants.UrlConstants;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.net.URI;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RankingFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * The ranking posts through the older request stack, which reads its address once per test
     * JVM: when an earlier test class fixed it, serve on that port.
     */
    private static void serveOnTheOlderStacksPort() throws Exception {
        int fixed = URI.create(UrlConstants.requestUrl).getPort();
        if (fixed > 0 && !StubServer.baseUrl().endsWith(":" + fixed)) {
            StubServer.start(fixed);
            System.setProperty("la.env.host", "http://127.0.0.1:" + fixed);
        }
    }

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
        for (int i = 0; i < 50 && province.getText().length() == 0; i++) {
            MeTab.settle();
        }
        // 小红 learnt longer in the same province; 小明 is alone at his school
        assertEquals("全省排名：2名", province.getText().toString());
        assertEquals("全校排名：1名", ((TextView) ranking.findViewById(R.id.ranking_school)).getText().toString());
        ListView list = ranking.findViewById(R.id.ranking_list);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
