/*
 * Robolectric tests of the live-course detail screen, which they reach either by tapping a row of
 * the member's bought live courses (detailOfBoughtLive) or by launching the intent a push deep
 * link builds (detailFromPush). Each test drives the screen with clicks and uses await to pump the
 * main looper while worker threads run in real time. It then asserts on the views and on the
 * intents the screens start. The me field holds the MeTab session that each test opens and leave
 * closes. started takes queued intents off the Robolectric shadow one at a time, so it has to be
 * called after the click that starts the next screen.
 */
package com.valvotro.opencourse.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.syverex.la.lesson.HasBuyedLessonsActivity;
import com.syverex.la.lesson.HasBuyedLiveLessonFragment;
import com.syverex.la.livepage.LiveActivity;
import com.syverex.la.main.modules.push.DeepLinkRouter;
import com.syverex.la.mix.PaymentCenterActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.LiveListEntity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;

import java.util.Scanner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest extends WithServer {

    /**
     * Runs before every test, so each test, including the push-based ones, is served on the port
     * serveOnTheOlderStacksPort selects.
     */
    @Before
    public void olderStack() throws Exception {
        serveOnTheOlderStacksPort();
    }

    /**
     * Set by detailOfBoughtLive or detailFromPush; every test must reach one of them, because
     * leave calls close on it with no null check.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /**
     * A one-method interface, so await's callers can pass their checks as lambdas.
     */
    private interface Condition {
        boolean holds();
    }

    /** Holds the clock (worker threads run in real time) till the condition holds, at most ~10 s. */
    private static void await(Condition condition) throws InterruptedException {
        // At most 500 rounds of a looper idle plus a 20 ms sleep, so about 10 s of sleeping. If
        // the condition never holds, the method just returns, which is why callers assert the same
        // state afterwards.
        for (int i = 0; i < 500 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Intent started(final Activity from) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local variable.
        // getNextStartedActivity removes the intent it returns, so the polled value must be kept
        // here rather than read again. If nothing starts within the wait, the method returns null.
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The member on Wi-Fi opens the bought live courses and clicks the row's card; returns the detail. */
    private LiveDetailActivity detailOfBoughtLive(int row) throws Exception {
        // Makes Wi-Fi the active, connected network and mobile disconnected, so any connectivity
        // check the app makes during the flow sees a Wi-Fi connection.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setActiveNetworkInfo(wifi);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        me = MeTab.open();
        HasBuyedLessonsActivity bought = me.start(HasBuyedLessonsActivity.class, me.click(R.id.fun_list_bought_courses));
        bought.findViewById(R.id.live_buyed_btn).performClick();
        MeTab.settle();
        HasBuyedLiveLessonFragment lives = null;
        // Scans the bought screen's fragments for the live list. If more than one matches, the
        // last one wins; if none matches, lives stays null and the getView call below throws a
        // NullPointerException.
        for (Fragment f : bought.getSupportFragmentManager().getFragments()) {
            if (f instanceof HasBuyedLiveLessonFragment) {
                lives = (HasBuyedLiveLessonFragment) f;
            }
        }
        final RecyclerView rows = lives.getView().findViewById(R.id.my_live_list_rv);
        // The list loads on a worker thread, so the test waits until both live courses are in the
        // adapter. row is therefore expected to be 0 or 1.
        await(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 2);
        // Robolectric does not lay out views by itself. Measuring and laying out a 1080 by 5000
        // area makes the RecyclerView bind holders for its rows; without this,
        // findViewHolderForAdapterPosition would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.conatiner).performClick();
        // The intent the card click queued on the bought screen is used to create and show the
        // detail activity within the same MeTab session.
        return me.start(LiveDetailActivity.class, started(bought));
    }

    @Test
    public void aBoughtLiveShowsItsDetailAndEntersItsRoom() throws Exception {
        // Row 0 is a live the member bought and that is on air.
        final LiveDetailActivity detail = detailOfBoughtLive(0);
        final View enter = detail.findViewById(R.id.live_detail_in_bt);
        // The detail's data arrives asynchronously, and the enter button turns visible only once
        // it has been applied.
        await(() -> enter.getVisibility() == View.VISIBLE);
        assertEquals("七年级数学直播：一元一次方程", ((TextView) detail.findViewById(R.id.tv_course_name)).getText().toString());
        assertEquals("the member bought the live on air, so it can be entered", View.VISIBLE, enter.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.live_detail_buy_rl).getVisibility());

        // The click first fetches the live's state, so started has to poll until the room intent
        // is queued.
        enter.performClick();
        Intent room = started(detail);
        assertNotNull("entering asks for the live's state, then opens the room", room);
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("8101", room.getStringExtra("lessonId"));
        assertEquals("live-group-8101", room.getStringExtra("groupId"));
    }

    @Test
    public void anEndedOpenLiveLeadsToTheLiveListWhoseCourseOpensItsDetail() throws Exception {
        // Row 1 is an open live that has ended; its detail offers a link to more courses instead
        // of a way into the room.
        final LiveDetailActivity detail = detailOfBoughtLive(1);
        final View more = detail.findViewById(R.id.live_detail_open_over_tv);
        await(() -> more.getVisibility() == View.VISIBLE);
        assertEquals("an ended open live offers more courses", View.VISIBLE, more.getVisibility());
        more.performClick();
        LiveListActivity list = me.start(LiveListActivity.class, started(detail));
        final RecyclerView rows = list.findViewById(R.id.live_list_rv);
        // The adapter can still be null right after the list starts, so it is checked before the
        // cast.
        await(() -> rows.getAdapter() != null && ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 3);
        BaseQuickAdapter courses = (BaseQuickAdapter) rows.getAdapter();
        assertEquals(3, courses.getData().size());
        assertEquals("the latest live first", "803", ((LiveListEntity) courses.getData().get(0)).getId());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        // Adapter positions count header views first, so the third course (data index 2) sits at
        // getHeaderLayoutCount() + 2; with one header, that is position 3.
        rows.findViewHolderForAdapterPosition(courses.getHeaderLayoutCount() + 2).itemView.performClick();
        Intent next = started(list);
        assertEquals(LiveDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("802", next.getStringExtra("courseId"));
    }

    /** The member opens a live's detail as a push of it does. */
    private LiveDetailActivity detailFromPush(String name, String password, String liveId) throws Exception {
        me = MeTab.open(name, password);
        // The same route a tapped push takes: the deep link for live 801 becomes the intent that
        // opens the detail.
        return me.start(LiveDetailActivity.class, DeepLinkRouter.buildIntent(RuntimeEnvironment.getApplication(), "kkl://liveStreamDetail?id=" + liveId));
    }

    @Test
    public void buyingALiveMakesAnUnpaidOrderAndOpensItsPayment() throws Exception {
        final LiveDetailActivity detail = detailFromPush("demo03", "246810", "801");
        final TextView buy = detail.findViewById(R.id.live_detail_buy_bt);
        // The buy button shows the immediate-buy text only after the detail of this unbought live
        // has loaded.
        await(() -> detail.getString(R.string.immediately_buy).equals(buy.getText().toString()));
        MeTab.drain(detail);
        // One click creates an unpaid order, starts the payment page with the course name and
        // price, and switches the button to the waiting-for-payment text.
        buy.performClick();
        Intent pay = started(detail);
        assertEquals(PaymentCenterActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("七年级数学直播：一元一次方程", pay.getStringExtra("commodityName"));
        assertEquals("19.90", pay.getStringExtra("totalPrice"));
        assertEquals(detail.getString(R.string.wait_pay), buy.getText().toString());
        assertTrue(me.unpaidOrders().contains(pay.getStringExtra("orderNo")));

        // the payment page's common questions open from the app's assets
        PaymentCenterActivity payment = me.start(PaymentCenterActivity.class, pay);
        payment.findViewById(R.id.tv_common_question).performClick();
        Intent help = started(payment);
        // The help page's URL must point into the app's assets. Removing the prefix leaves the
        // asset path, and the Scanner's \A delimiter reads the whole file as a single token.
        String url = help.getStringExtra("URL");
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (Scanner page = new Scanner(payment.getAssets().open(url.substring("file:///android_asset/".length())), "UTF-8").useDelimiter("\\A")) {
            assertTrue(page.next().contains(help.getStringExtra("DEFAULT_TITLE")));
        }
    }

    @Test
    public void aFreeLiveIsSignedUpForAndTheSignUpCancelled() throws Exception {
        // Live 803 is free, so the button signs the member up instead of buying.
        final LiveDetailActivity detail = detailFromPush("demo03", "246810", "803");
        final TextView sign = detail.findViewById(R.id.live_detail_buy_bt);
        await(() -> detail.getString(R.string.str_live_detail_free).equals(sign.getText().toString()));
        sign.performClick();
        await(() -> detail.getString(R.string.str_live_detail_free_cancel).equals(sign.getText().toString()));
        assertEquals(detail.getString(R.string.str_live_detail_free_cancel), sign.getText().toString());

        // While signed up, a second click first asks for confirmation, and the dialog's right
        // button confirms the cancellation.
        sign.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_right_btn).performClick();
        // After the server cancels the sign-up, the button returns to the sign-up text.
        await(() -> detail.getString(R.string.str_live_detail_free).equals(sign.getText().toString()));
        assertEquals(detail.getString(R.string.str_live_detail_free), sign.getText().toString());
        // the server let the member go: signing up works again
        sign.performClick();
        await(() -> detail.getString(R.string.str_live_detail_free_cancel).equals(sign.getText().toString()));
        assertEquals(detail.getString(R.string.str_live_detail_free_cancel), sign.getText().toString());
    }
}
