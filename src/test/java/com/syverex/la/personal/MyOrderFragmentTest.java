/*
 * Drives the order screens from the me tab. The order row starts a UniversalActivity whose
 * MyOrderFragment holds child list fragments, and the unpaid child's RecyclerView is read through
 * its BaseQuickAdapter. A tap on a row starts the order's detail, another UniversalActivity, whose
 * course list has a footer with the cancel button. Cancelling goes through a PromptDialog, and it
 * must finish the detail and drop the order from the unpaid list.
 */
package com.syverex.la.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.OrderEntity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyOrderFragmentTest extends WithServer {

    /** A fresh start of the stand-in for each test: one of them cancels an order. */
    @Before
    public void freshServer() throws Exception {
        startServer();
    }

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /**
     * Searches only those fragments of the activity's manager that are MyOrderFragment instances,
     * and among their children returns the first of the given type. With none, it fails the test
     * with an AssertionError naming the type.
     */
    private static Fragment child(UniversalActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) {
                        return c;
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void orderRowListsTheUnpaidOrdersFromTheServer() throws Exception {
        me = MeTab.open();
        UniversalActivity orders = me.start(UniversalActivity.class, me.click(R.id.layout_order));
        RecyclerView unpaid = child(orders, UnDoneOrderFragment.class).getView().findViewById(R.id.listView);
        BaseQuickAdapter list = (BaseQuickAdapter) unpaid.getAdapter();
        // The server's unpaid list starts with three orders; the first row is the one the other
        // test cancels.
        assertEquals(3, list.getData().size());
        assertEquals("O20261001001", ((OrderEntity) list.getData().get(0)).orderNo);

        // The row is reached through its view holder, which RecyclerView only returns for a
        // position that is already laid out.
        unpaid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // a tap on an order opens its detail
        me.start(UniversalActivity.class, MeTab.nextStarted(orders));
    }

    @Test
    public void anOrderCancelledFromItsDetailIsGoneFromTheUnpaidList() throws Exception {
        me = MeTab.open();
        UniversalActivity orders = me.start(UniversalActivity.class, me.click(R.id.layout_order));
        RecyclerView unpaid = child(orders, UnDoneOrderFragment.class).getView().findViewById(R.id.listView);
        unpaid.findViewHolderForAdapterPosition(0).itemView.performClick();
        UniversalActivity detail = me.start(UniversalActivity.class, MeTab.nextStarted(orders));
        // the cancel button sits in the footer under the order's courses
        RecyclerView courses = detail.findViewById(R.id.listView);
        ((BaseQuickAdapter) courses.getAdapter()).getFooterLayout().findViewById(R.id.tv_cancel_order).performClick();
        // the prompt asks first; its right button cancels the order
        android.app.Dialog prompt = null;
        // Keeps the last PromptDialog the shadow recorded that is still showing, skipping earlier
        // dialogs that were closed.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PromptDialog && d.isShowing()) {
                prompt = d;
            }
        }
        prompt.findViewById(R.id.dialog_right_btn).performClick();
        // Settles pending work so the cancel's outcome reaches both the detail screen and the
        // order list before they are checked.
        MeTab.settle();
        assertTrue(detail.isFinishing());
        BaseQuickAdapter list = (BaseQuickAdapter) unpaid.getAdapter();
        // The same unpaid RecyclerView read earlier now holds two orders, three minus the
        // cancelled first one, so the former second order leads.
        assertEquals(2, list.getData().size());
        assertEquals("O20261002001", ((OrderEntity) list.getData().get(0)).orderNo);
    }
}
