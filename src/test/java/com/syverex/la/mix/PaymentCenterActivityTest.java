/*
 * Drives the checkout screen through two orders and checks which way each is paid. Each test opens
 * the MeTab harness and builds the checkout intent with checkout(). It taps the next-step button
 * and lets pending work run with MeTab.settle(). The outcome is read from whether the activity is
 * finishing and whether the order number is still in me.unpaidOrders(). The field me is set inside
 * each test, not in a @Before, so every test must open it first or leave() has nothing to close.
 */
package com.syverex.la.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentCenterActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /** Opens the checkout with the extras the live course page passes for an order it made. */
    private PaymentCenterActivity checkout(String orderNo, String name, String price) throws Exception {
        MainActivity home = me.home();
        // me.home() gives the context for the intent, and me.start() launches the checkout with
        // these extras.
        Intent i = new Intent(home, PaymentCenterActivity.class);
        // orderType 1 and totalCount 1 are the same on every call; only the order number, name and
        // price differ between tests.
        i.putExtra("orderType", 1);
        i.putExtra("orderNo", orderNo);
        i.putExtra("commodityName", name);
        i.putExtra("totalPrice", price);
        i.putExtra("totalCount", 1);
        return me.start(PaymentCenterActivity.class, i);
    }

    @Test
    public void aBalanceThatCoversThePricePaysTheOrderWithKCoins() throws Exception {
        me = MeTab.open();
        PaymentCenterActivity pay = checkout("O20261003001", "七年级数学直播：有理数的运算", "19.90");
        // 36.50 K-coins cover 19.90: nothing is left to pay by Alipay
        assertTrue(pay.findViewById(R.id.ll_user_banlance).isShown());
        assertFalse(pay.findViewById(R.id.ll_need_pay).isShown());
        // Only after the click and a settle is the result read. A finishing activity together with
        // the order gone from the unpaid list shows the order was paid.
        pay.findViewById(R.id.next_step).performClick();
        MeTab.settle();
        assertTrue(pay.isFinishing());
        assertFalse(me.unpaidOrders().contains("O20261003001"));
    }

    @Test
    public void anAlipayPaymentThatIsNotConfirmedLeavesTheOrderUnpaid() throws Exception {
        me = MeTab.open();
        // 99.00 is more than the 36.50 balance, so 99.00 - 36.50 = 62.50 is left for the Alipay
        // step.
        PaymentCenterActivity pay = checkout("O20261001001", "七年级数学：有理数", "99.00");
        // The order's name shows below the page's bar, itself below the status bar's tint (the window is translucent), and no empty-list text with it
        TextView name = pay.findViewById(R.id.commodity_name);
        // The expected label is the commodity_name string followed directly by the name passed in
        // the extras, with nothing between them.
        assertEquals(pay.getString(R.string.commodity_name) + "七年级数学：有理数", name.getText().toString());
        View decor = pay.getWindow().getDecorView();
        // The window has no real positions until it is measured and laid out. A forced 720x1280
        // pass gives getLocationInWindow actual coordinates to compare.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        int[] nameAt = new int[2];
        int[] barAt = new int[2];
        name.getLocationInWindow(nameAt);
        pay.findViewById(R.id.pay_back).getLocationInWindow(barAt);
        // status_bar_height is looked up by name in the android package because it is a platform
        // dimen, not one in the app's R.
        int statusBar = pay.getResources().getDimensionPixelSize(pay.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue("the bar below the status bar", barAt[1] >= statusBar);
        // The name's top must be at or below the bar's bottom edge, which is the bar's top plus
        // its height.
        assertTrue("the name below the bar", name.isShown() && nameAt[1] >= barAt[1] + pay.findViewById(R.id.pay_back).getHeight());
        assertFalse(pay.findViewById(R.id.emptyView).isShown());
        // the balance takes 36.50 of 99.00; Alipay is asked for the rest and answers unpaid
        assertTrue(pay.findViewById(R.id.ll_need_pay).isShown());
        pay.findViewById(R.id.next_step).performClick();
        MeTab.settle();
        // Unlike the K-coin case, the activity stays open and the order stays in the unpaid list.
        assertFalse(pay.isFinishing());
        assertTrue(me.unpaidOrders().contains("O20261001001"));
    }
}
