package com.syverex.la.center.modules.card;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyCardsActivityTest {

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
    public void cardRowListsTheMembersCardsFromTheServer() throws Exception {
        me = MeTab.open();
        MyCardsActivity cards = me.start(MyCardsActivity.class, me.click(R.id.layout_cardmanage));
        RecyclerView list = cards.findViewById(R.id.list);
        // demo01 holds one card on the stand-in
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
