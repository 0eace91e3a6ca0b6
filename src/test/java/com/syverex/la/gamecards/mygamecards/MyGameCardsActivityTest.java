/*
 * Opens the "me" tab and taps its "my card" row to reach MyGameCardsActivity. One test checks the
 * adapter's card sets and the first set's owned cards. The other taps the first owned card, starts
 * its detail screen, checks its name, and lays the detail out at a fixed size to check where its
 * views stand.
 */
package com.syverex.la.gamecards.mygamecards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.gamecards.CardSet;
import com.syverex.la.gamecards.carddetails.GameCardDetailsActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyGameCardsActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void myCardRowShowsTheCardSetsWithTheMembersCards() throws Exception {
        me = MeTab.open();
        MyGameCardsActivity cards = me.start(MyGameCardsActivity.class, me.click(R.id.personal_my_card));
        // getData returns the adapter's list of CardSet entries, one per set row.
        BaseQuickAdapter sets = (BaseQuickAdapter) ((RecyclerView) cards.findViewById(R.id.my_game_cards)).getAdapter();
        assertEquals(2, sets.getData().size());
        CardSet scientists = (CardSet) sets.getData().get(0);
        assertEquals("古代科学家", scientists.groupName);
        assertEquals(2, scientists.ownCards.size());
        assertEquals(2, scientists.ownCards.get(0).cardNum);
    }

    @Test
    public void aTapOnAnOwnedCardOpensItsDetail() throws Exception {
        me = MeTab.open();
        MyGameCardsActivity cards = me.start(MyGameCardsActivity.class, me.click(R.id.personal_my_card));
        RecyclerView sets = cards.findViewById(R.id.my_game_cards);
        // findViewHolderForAdapterPosition returns null for an unbound position, so this needs row
        // 0 of the outer list laid out; each set row holds its own grid of cards.
        RecyclerView grid = sets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.game_cards);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.game_card).performClick();
        GameCardDetailsActivity detail = me.start(GameCardDetailsActivity.class, MeTab.nextStarted(cards));
        // Read from the outer adapter, so the expected name is the first owned card of the first
        // set.
        CardSet scientists = (CardSet) ((BaseQuickAdapter) sets.getAdapter()).getData().get(0);
        assertEquals(scientists.ownCards.get(0).cardName, ((TextView) detail.findViewById(R.id.card_name)).getText().toString());
        // the name, the card and its description stand under the top bar, back and "show off" on it
        View decor = detail.getWindow().getDecorView();
        // Lays the window out at exactly 720 by 1280 so the positions below are real; views that
        // were never laid out report 0, and the >= checks would pass on zeros.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        View bar = detail.findViewById(R.id.toolbar_bg);
        View name = detail.findViewById(R.id.card_name);
        View card = detail.findViewById(R.id.game_card);
        // Each >= lets neighbours touch: name under the bar, card under the name, description
        // under the card.
        assertTrue(name.getTop() >= bar.getBottom() && card.getTop() >= name.getBottom()
                && detail.findViewById(R.id.card_desc).getTop() >= card.getBottom());
        // A left edge past 360, half of the 720 width, puts show off in the right half.
        assertTrue(detail.findViewById(R.id.show_off).getLeft() > 360 && detail.findViewById(R.id.show_off).getBottom() <= bar.getBottom());
        assertTrue(detail.findViewById(R.id.title_tv_back).getBottom() <= bar.getBottom());
        // its picture by its full address
        assertTrue(scientists.ownCards.get(0).cardPicUrl, scientists.ownCards.get(0).cardPicUrl.startsWith(EnvManager.getEnv().getImageBaseUrl()));
    }
}
