/*
 * Tests the sign-in page opened from the "me" tab. The first test signs demo01 in through the
 * server and checks the gems toast, the button text and the day count. It then checks the message
 * a second tap gives. The second test hands the fragment a reply built with Gson directly. That
 * checks the day count when the reply names no next reward.
 */
package com.valvotro.opencourse.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.google.gson.Gson;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SignInInformation;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInFragmentTest extends WithServer {

    private MeTab me;

    @After
    public void close() throws Exception {
        me.close();
    }

    @Test
    public void signsInOnceADayForItsGems() throws Exception {
        me = MeTab.open();
        UniversalActivity page = me.start(UniversalActivity.class, me.click(R.id.layout_sign));
        // The sign-in page is the fragment in fragment_container of the UniversalActivity.
        SignInFragment signIn = (SignInFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TextView button = signIn.getView().findViewById(R.id.sign_in_button);
        // Not selected yet, so the first tap below is a real sign-in.
        assertFalse(button.isSelected());

        button.performClick();
        MeTab.settle();
        // the first day of the month's rules earns 2 gems
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(page.getString(R.string.signin_formatter_win_coins, "2")));
        assertEquals(page.getString(R.string.today_have_sign_in), button.getText().toString());
        // One day signed, shown with a leading space and "天".
        assertTrue(((TextView) signIn.getView().findViewById(R.id.sign_day)).getText().toString().endsWith(" 1天"));

        // a second tap the same day asks the server nothing and says so
        button.performClick();
        MeTab.settle();
        assertEquals(page.getString(R.string.mysignin_error_has_signed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInReplyWithoutANextRewardStillShowsTheDays() throws Exception {
        me = MeTab.open();
        UniversalActivity page = me.start(UniversalActivity.class, me.click(R.id.layout_sign));
        SignInFragment signIn = (SignInFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // the month's last reward is reached, so the reply names no next reward coin
        SignInInformation reply = new Gson().fromJson("{\"isSignToday\":true,\"signDays\":\"30\",\"surplusPrizeDays\":\"0\","
                + "\"currentRewardCoin\":\"20\",\"totalReward\":37,\"rewardRuleList\":[{\"day\":\"7\",\"coin\":\"5\"},{\"day\":\"30\",\"coin\":\"20\"}]}",
                SignInInformation.class);
        // Called on the fragment itself with success true, so no request is made.
        signIn.showSignInResult(true, reply);
        // The day count comes from signDays, "30".
        assertTrue(((TextView) signIn.getView().findViewById(R.id.sign_day)).getText().toString().endsWith(" 30天"));
    }
}
