package com.syverex.la.center.modules.card;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the card list from the me tab's card entry and checks that the list shows the number of
 * cards the server holds for demo01.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCardsActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void cardRowListsTheMembersCardsFromTheServer() throws Exception {
        me = MeTab.open();
        // The cards screen is built from what the click started, and the adapter count is read
        // right away with no settling step.
        MyCardsActivity cards = me.start(MyCardsActivity.class, me.click(R.id.layout_cardmanage));
        RecyclerView list = cards.findViewById(R.id.list);
        // demo01 holds one card on the stand-in
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
