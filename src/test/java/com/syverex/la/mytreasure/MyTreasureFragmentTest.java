/*
 * Checks the treasure screen opened from the me tab: its gem balance and its account detail list.
 * Both tests click the treasure row and start a CustomTitleActivity with the resulting intent. The
 * second test follows the title bar's right button into a UniversalActivity, then follows a row
 * into a trade detail screen.
 */
package com.syverex.la.mytreasure;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTreasureFragmentTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void treasureRowShowsTheGemBalanceFromTheServer() throws Exception {
        me = MeTab.open();
        CustomTitleActivity treasure = me.start(CustomTitleActivity.class, me.click(R.id.fun_list_rl_treasure));
        // The expected text comes from the same formatter string with 120, so only the count is
        // being checked, not the wording around it.
        assertEquals(treasure.getString(R.string.mytreasure_formatter_gems_count, 120),
                ((TextView) treasure.findViewById(R.id.gems_balance)).getText().toString());
    }

    @Test
    public void accountDetailListsTheKCoinEntriesInAndOut() throws Exception {
        me = MeTab.open();
        CustomTitleActivity treasure = me.start(CustomTitleActivity.class, me.click(R.id.fun_list_rl_treasure));
        treasure.findViewById(R.id.tv_right).performClick();
        UniversalActivity detail = me.start(UniversalActivity.class, MeTab.nextStarted(treasure));
        RecyclerView list = detail.findViewById(R.id.listView);
        // The adapter's data holds 3 entries. Rows 0 and 1 are read through their view holders,
        // which findViewHolderForAdapterPosition returns only for rows already laid out.
        assertEquals(3, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("+10.00", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("-3.50", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("购买课程", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_des)).getText().toString());
        // A row opens the entry's detail
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The detail opened from row 1 must show the same -3.50 amount that the row showed.
        CustomTitleActivity trade = me.start(CustomTitleActivity.class, MeTab.nextStarted(detail));
        assertEquals("-3.50", ((TextView) trade.findViewById(R.id.tv_trade_num)).getText().toString());
    }
}
