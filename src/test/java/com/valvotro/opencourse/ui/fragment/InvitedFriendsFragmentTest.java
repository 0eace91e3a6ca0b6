/*
 * Opens InvitedFriendsFragment in a UniversalActivity the way the invite banner does, with demo01
 * logged in by MeTab.open. It checks the invitation code shown and that the QR-code panel opens on
 * a tap and is gone after its close button.
 */
package com.valvotro.opencourse.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvitedFriendsFragmentTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void invitePageShowsMyCodeAndItsQrCode() throws Exception {
        me = MeTab.open();
        // opened as the "invite friends" banner opens it
        MainActivity home = me.home();
        UniversalActivity.open(home, home.getString(R.string.personcenter_invite_friends_for_K_bit), InvitedFriendsFragment.class.getName());
        UniversalActivity invite = me.start(UniversalActivity.class, MeTab.nextStarted(home));
        assertEquals("10001", ((TextView) invite.findViewById(R.id.invitation_code)).getText().toString());

        invite.findViewById(R.id.two_dimension_code).performClick();
        // Tapping the code shows the panel and its close button hides it as GONE, not INVISIBLE.
        assertEquals(View.VISIBLE, invite.findViewById(R.id.two_dimension_include).getVisibility());
        invite.findViewById(R.id.two_dimension_code_close).performClick();
        assertEquals(View.GONE, invite.findViewById(R.id.two_dimension_include).getVisibility());
    }
}
