/*
 * One Robolectric test of choosing subjects for the member's card. It opens the card from the me
 * tab, tries to confirm with nothing chosen, and picks one more package than the card allows. It
 * then confirms and checks that the card no longer offers a choice. The grid and the confirmation
 * load asynchronously, so the test calls MeTab.settle repeatedly until the expected state or toast
 * appears.
 */
package com.valvotro.opencourse.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import com.syverex.la.WithServer;
import com.syverex.la.center.modules.card.MyCardsActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectSubjectActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /**
     * The action button of the card list's first row. It is read again after the choice to show
     * that it is hidden.
     */
    private static View action(MyCardsActivity cards) {
        RecyclerView list = cards.findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_action);
    }

    @Test
    public void aCardsSubjectsAreChosenOnceWithinItsQuota() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open();
        MyCardsActivity cards = me.start(MyCardsActivity.class, me.click(R.id.layout_cardmanage));
        assertEquals(View.VISIBLE, action(cards).getVisibility());
        action(cards).performClick();
        SelectSubjectActivity select = me.start(SelectSubjectActivity.class, MeTab.nextStarted(cards));
        GridView grid = select.findViewById(R.id.subject_grid_view);
        // Up to 50 settle rounds while the subject packages load on a worker thread.
        for (int i = 0; i < 50 && grid.getAdapter().getCount() == 0; i++) {
            MeTab.settle();
        }
        // four packages of grade 7 for a card of three: none is chosen for the member
        assertEquals(4, grid.getAdapter().getCount());
        // With no selection, confirming only shows the nothing-selected toast.
        select.findViewById(R.id.subject_seclect_ok).performClick();
        assertEquals(select.getString(R.string.no_course_selected), ShadowToast.getTextOfLatestToast());

        // Clicks the first four cells in order. The card allows three, so the fourth click is
        // refused with the selection-full toast. getChildAt(i) needs the grid to have laid out at
        // least four children.
        for (int i = 0; i < 4; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        // the fourth is one too many
        assertEquals(select.getString(R.string.kk_subject_select_full), ShadowToast.getTextOfLatestToast());
        select.findViewById(R.id.subject_seclect_ok).performClick();
        // Saving the choice is asynchronous, so the test polls for the success toast for up to 50
        // settle rounds.
        for (int i = 0; i < 50 && !select.getString(R.string.course_select_successful).equals(ShadowToast.getTextOfLatestToast()); i++) {
            MeTab.settle();
        }
        assertEquals(select.getString(R.string.course_select_successful), ShadowToast.getTextOfLatestToast());

        // the card now holds its subjects: no choice is offered again
        MyCardsActivity again = me.start(MyCardsActivity.class, me.click(R.id.layout_cardmanage));
        // Once the card holds its subjects, the first row's action button is INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, action(again).getVisibility());
    }
}
