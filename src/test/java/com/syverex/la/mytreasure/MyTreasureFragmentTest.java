package com.syverex.la.mytreasure;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyTreasureFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void treasureRowShowsTheGemBalanceFromTheServer() throws Exception {
        me = MeTab.open();
        CustomTitleActivity treasure = me.start(CustomTitleActivity.class, me.click(R.id.fun_list_rl_treasure));
        assertEquals(treasure.getString(R.string.mytreasure_formatter_gems_count, 120),
                ((TextView) treasure.findViewById(R.id.gems_balance)).getText().toString());
    }
}
