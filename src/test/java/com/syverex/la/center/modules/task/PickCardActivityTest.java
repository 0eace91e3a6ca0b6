package com.syverex.la.center.modules.task;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the card-draw screen from the me tab and draws twice. The first draw, with enough gems,
 * shows a card and lowers the gem count; the second, with too few gems, changes nothing. text
 * reads a TextView's text by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class PickCardActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    private static String text(PickCardActivity pick, int id) {
        return ((TextView) pick.findViewById(id)).getText().toString();
    }

    @Test
    public void drawingACardSpendsGemsAndTooFewGemsAreRefused() throws Exception {
        me = MeTab.open();
        PickCardActivity pick = me.start(PickCardActivity.class, me.click(R.id.personal_pick_card));
        // demo01 holds 120 gems; a draw costs 100
        assertEquals(pick.getString(R.string.task_remain_stones, 120), text(pick, R.id.pick_total_stones));

        pick.findViewById(R.id.btn_pick_card).performClick();
        MeTab.settle();
        // the first card demo01 holds none of
        assertEquals("祖冲之", text(pick, R.id.pick_card_name));
        // 120 less the 100 a draw costs leaves 20.
        assertEquals(pick.getString(R.string.task_remain_stones, 20), text(pick, R.id.pick_total_stones));

        pick.findViewById(R.id.btn_pick_card).performClick();
        MeTab.settle();
        // With 20 gems, below the 100 a draw costs, the card name and count stay as they were
        // after the first draw.
        assertEquals("祖冲之", text(pick, R.id.pick_card_name));
        assertEquals(pick.getString(R.string.task_remain_stones, 20), text(pick, R.id.pick_total_stones));
    }
}
