/*
 * Opens the me tab on the test server's data and checks its header: the member's nickname and a
 * visible line counting unpaid orders, with the tab closed after each test.
 */
package com.valvotro.opencourse.ui.fragment.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "me" tab's header with the member's name and the line of unpaid orders. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void headerShowsTheMembersNameAndUnpaidOrders() throws Exception {
        me = MeTab.open();
        View tab = me.home().findViewById(android.R.id.tabhost);
        assertEquals("张小明", ((TextView) tab.findViewById(R.id.txt_neckname)).getText().toString());
        TextView orders = tab.findViewById(R.id.txt_order);
        assertEquals(View.VISIBLE, orders.getVisibility());
        // The pattern needs a count of one or more digits with no leading zero, so zero unpaid
        // orders fails; the whole text is passed as the failure message.
        assertTrue(orders.getText().toString(), orders.getText().toString().matches("有[1-9][0-9]*笔待支付订单"));
    }
}
