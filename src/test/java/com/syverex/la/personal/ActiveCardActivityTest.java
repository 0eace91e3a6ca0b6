/*
 * Exercises card activation from My Cards: refusing an empty or unknown number, accepting a good
 * one, and formatting the number field in spaced groups while keeping the cursor in place. It also
 * covers the hand-off to profile completion when the card belongs to another school. Each test
 * opens MeTab, starts My Cards from the card-manage row, taps the add header and starts
 * ActiveCardActivity from the intent that tap produced. The last test reads the stored profile
 * back through LoginManager.
 */
package com.syverex.la.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import com.valvotro.opencourse.ui.activity.SelectSubjectActivity;
import com.valvotro.opencourse.userinfo.view.CompleteUserInfoActivity;
import org.robolectric.shadows.ShadowToast;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActiveCardActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void wrongNumberIsRefusedAndAnActivatedCardShowsInMyCards() throws Exception {
        me = MeTab.open();
        MyCardsActivity cards = me.start(MyCardsActivity.class, me.click(R.id.layout_cardmanage));
        cards.findViewById(R.id.header_add_card).performClick();
        ActiveCardActivity active = me.start(ActiveCardActivity.class, MeTab.nextStarted(cards));
        EditText number = active.findViewById(R.id.edit_card);

        // With the field empty, the refusal toast is checked with no settle first.
        active.findViewById(R.id.btn_ensure).performClick();
        assertEquals(active.getString(R.string.str_tip_card_number_empty), ShadowToast.getTextOfLatestToast());

        // a number the server holds no card for
        number.setText("6201880000000000");
        active.findViewById(R.id.btn_ensure).performClick();
        MeTab.settle();
        // An unknown number keeps the activity open. Its 16 digits stay in the field, shown as
        // four groups of four.
        assertFalse(active.isFinishing());
        assertEquals("6201 8800 0000 0000", number.getText().toString());

        number.setText("6201880012345678");
        active.findViewById(R.id.btn_ensure).performClick();
        MeTab.settle();
        // An accepted number clears the field.
        assertEquals("", number.getText().toString());

        MyCardsActivity again = me.start(MyCardsActivity.class, me.click(R.id.layout_cardmanage));
        // Reopening My Cards shows 2 items once the new card is active.
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void aDigitTypedInsideTheNumberKeepsTheCursorAfterItAndBackspaceCrossesASpace() throws Exception {
        me = MeTab.open();
        MyCardsActivity cards = me.start(MyCardsActivity.class, me.click(R.id.layout_cardmanage));
        cards.findViewById(R.id.header_add_card).performClick();
        EditText number = me.start(ActiveCardActivity.class, MeTab.nextStarted(cards)).findViewById(R.id.edit_card);
        number.setText("12345678");
        // a 9 typed after "12" stands third, and the cursor stays right after it
        number.setSelection(2);
        // Inserting 9 at index 2 of 12345678 gives 129345678, regrouped as 1293 4567 8. The cursor
        // right after the 9 is at 3.
        number.getText().insert(2, "9");
        assertEquals("1293 4567 8", number.getText().toString());
        assertEquals(3, number.getSelectionEnd());
        // two backspaces just after a space take the space and then the digit before it
        number.setSelection(5);
        // From 1293 4567 8 with the cursor at 5, just past the space, this removes the space at
        // index 4.
        number.getText().delete(4, 5);
        // One more character goes before the reported cursor. Together the two deletes take the 3,
        // and the remaining 12945678 shows as 1294 5678.
        number.getText().delete(number.getSelectionEnd() - 1, number.getSelectionEnd());
        assertEquals("1294 5678", number.getText().toString());
    }

    @Test
    public void aCardOfAnotherSchoolLeadsToTheProfileWithThatSchool() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open("demo02", "654321"); // of 示例第二中学
        MyCardsActivity cards = me.start(MyCardsActivity.class, me.click(R.id.layout_cardmanage));
        cards.findViewById(R.id.header_add_card).performClick();
        ActiveCardActivity active = me.start(ActiveCardActivity.class, MeTab.nextStarted(cards));
        ((EditText) active.findViewById(R.id.edit_card)).setText("6201880013572468"); // a card of 示例第一中学
        active.findViewById(R.id.btn_ensure).performClick();
        MeTab.settle();
        // After the settle, the card's school appears in the profile's school field instead of the
        // member's own school.
        CompleteUserInfoActivity profile = me.start(CompleteUserInfoActivity.class, MeTab.nextStarted(active));
        assertEquals("示例第一中学", ((TextView) profile.findViewById(R.id.ipt_school)).getText().toString());

        // a real name is two to eight Chinese (or Latin) letters
        ((EditText) profile.findViewById(R.id.ipt_name)).setText("小");
        profile.findViewById(R.id.btn_confirm).performClick();
        // This toast uses a custom view, so its text is read from R.id.message inside that view.
        TextView told = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(profile.getString(R.string.toast_name_invalid), told.getText().toString());

        ((EditText) profile.findViewById(R.id.ipt_name)).setText("张晓明");
        profile.findViewById(R.id.btn_confirm).performClick();
        // A valid name moves on to SelectSubjectActivity, and started() checks that this happened.
        MeTab.started(profile, SelectSubjectActivity.class);
        // Reads the stored profile back: schoolId 3001 from the card's school and the name just
        // typed are expected.
        UserDetailInfoEntity stored = (UserDetailInfoEntity) new LoginManager().getPersonalInfo(UserSession.getInstance().getUserId()).data();
        assertEquals("3001", stored.schoolId);
        assertEquals("张晓明", stored.firstName);
    }
}
