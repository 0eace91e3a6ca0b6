/*
 * Drives the older course detail page for a logged-in member: buying a course not yet bought,
 * favouriting, sharing, and the teacher tab with the cache page. Buying passes an order through
 * the payment intent's extras to the payment page and the member's unpaid order list. Favouriting
 * is checked again on a freshly opened page, so the favourite state must come from stored or
 * server data, not from the first page's views. Sharing is checked through the recorded QQ and
 * Weibo requests and the WeChat toast. The cache test goes on to download a lesson file over a
 * faked Wi-Fi connection and compares it byte for byte with the file the stub server serves.
 */
package com.valvotro.opencourse.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.sina.weibo.sdk.api.share.LocalWeiboShareApi;
import com.syverex.la.WithServer;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tauth.Tencent;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.GoingListviewFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import com.valvotro.opencourse.utils.FileUtil;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/**
 * On the older course page (all courses -> a course) a member buys a course not bought yet, favourites a
 * course, shares it, opens its cache page and reads its teacher tab with the course's intro page.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDeatilActivityTest extends WithServer {

    /**
     * Logged-in session that opens pages, shows started activities and reads orders; created
     * before and closed after each test.
     */
    private MeTab me;

    @Before
    public void olderStack() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open(); // demo01 bought course 7001, not 7002
    }

    @After
    public void close() throws Exception {
        me.close();
    }

    @Test
    public void buyingACourseNotBoughtMakesAnUnpaidOrderAndOpensItsPayment() throws Exception {
        // Course 7002 is not bought, so its buy button starts as "immediately buy".
        Activity page = me.olderCourse("《济南的冬天》");
        TextView buy = page.findViewById(R.id.tv_course_buy);
        assertEquals(page.getString(R.string.immediately_buy), buy.getText().toString());
        buy.performClick();
        Intent pay = MeTab.started(page, PaymentCenterActivity.class);
        // The label switches to "wait pay" as soon as the tap starts payment, before anything is
        // paid.
        assertEquals(page.getString(R.string.wait_pay), buy.getText().toString());
        // The order type is checked as 1; 0 is only the default used here if the extra is missing.
        assertEquals(1, pay.getIntExtra("orderType", 0));
        assertEquals("《济南的冬天》", pay.getStringExtra("commodityName"));
        // The price travels as a string with two decimals.
        assertEquals("79.00", pay.getStringExtra("totalPrice"));
        // This order number links the intent, the payment page label and the unpaid order list
        // checked below.
        String orderNo = pay.getStringExtra("orderNo");

        Activity payment = me.show(PaymentCenterActivity.class, pay);
        assertEquals(page.getString(R.string.commodity_name) + "《济南的冬天》",
                ((TextView) payment.findViewById(R.id.commodity_name)).getText().toString());
        assertEquals(page.getString(R.string.order_no) + orderNo, ((TextView) payment.findViewById(R.id.order_number)).getText().toString());
        // Paying is never done, so the new order is expected among the unpaid ones.
        assertTrue(me.unpaidOrders().contains(orderNo));
    }

    @Test
    public void favouriteIsKeptAndShownWhenThePageIsOpenedAgain() throws Exception {
        Activity page = me.olderCourse("《春》精读");
        TextView collect = page.findViewById(R.id.tv_course_collect);
        assertEquals(page.getString(R.string.str_collect), collect.getText().toString());
        page.findViewById(R.id.rl_course_collect).performClick();
        // The label changes only after the server answers, hence the wait before the success toast
        // is read.
        MeTab.waitFor(() -> page.getString(R.string.str_collected).equals(collect.getText().toString()));
        assertEquals("课程收藏成功", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.rl_course_collect).performClick();
        // A second tap is refused instead of toggling the favourite off.
        assertEquals("您已经收藏过了", ShadowToast.getTextOfLatestToast());

        // A new page instance still shows "collected", so the state is read back rather than kept
        // in the first page.
        Activity again = me.olderCourse("《春》精读");
        assertEquals(page.getString(R.string.str_collected), ((TextView) again.findViewById(R.id.tv_course_collect)).getText().toString());
    }

    @Test
    public void shareDialogHandsTheCourseToQqWeiboAndWechat() throws Exception {
        Activity page = me.olderCourse("《春》精读");
        page.findViewById(R.id.tv_course_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.qq_share).performClick();
        assertFalse(share.isShowing());
        Bundle qq = Tencent.getLastShareParams();
        // The summary quotes the course name inside the fixed share sentence.
        assertEquals("我正在学习“《春》精读”，很涨姿势哦，快来看看吧~", qq.getString("summary"));

        page.findViewById(R.id.tv_course_share).performClick();
        assertTrue(share.isShowing());
        share.findViewById(R.id.weibo_share).performClick();
        // Only the course name in quotes is checked in the Weibo text, not the whole sentence.
        assertTrue(LocalWeiboShareApi.getLastRequest().multiMessage.textObject.text.contains("“《春》精读”"));

        page.findViewById(R.id.tv_course_share).performClick();
        share.findViewById(R.id.weixin_share).performClick();
        assertFalse(share.isShowing());
        // Without WeChat the dialog still closes, and a toast says WeChat is not installed.
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cacheOpensTheCoursesLessonsToPickAndTheTeacherTabShowsTheTeacher() throws Exception {
        Activity page = me.olderCourse("《春》精读");
        page.findViewById(R.id.tv_tab_introduction).performClick();
        // The intro tab is pager page 1; the test waits until the pager has moved there.
        MeTab.waitFor(() -> ((ViewPager) page.findViewById(R.id.course_vpager)).getCurrentItem() == 1);
        View teacher = teacherTab(page);
        // The speaker label is the str_speaker template filled with the teacher's name.
        assertEquals(page.getString(R.string.str_speaker, "王老师"), ((TextView) teacher.findViewById(R.id.tv_teacher)).getText().toString());
        assertEquals("学习人次：1520次", ((TextView) teacher.findViewById(R.id.tv_learn_num)).getText().toString());
        assertEquals("《春》精读", ((TextView) teacher.findViewById(R.id.tv_course_name)).getText().toString());
        WebView intro = teacher.findViewById(R.id.wv_course_info);
        assertEquals(View.VISIBLE, intro.getVisibility());
        // The intro page URL is the stub host, then the static course path with course id 7001.
        assertEquals(StubServer.baseUrl() + "/static/course/7001-intro.html", intro.getUrl());

        page.findViewById(R.id.tv_course_cache).performClick();
        Intent cache = MeTab.started(page, CustomTitleActivity.class);
        // The cache screen is a generic titled activity, and the FNAME extra names the fragment it
        // hosts.
        assertEquals(GoingListviewFragment.class.getName(), cache.getStringExtra("FNAME"));
        Activity lessons = me.show(CustomTitleActivity.class, cache);
        ListView list = lessons.findViewById(R.id.listView1);
        // Four entries: the course title, then its three lessons.
        MeTab.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals(Arrays.asList("《春》精读", "第1课 朗读与感知", "第2课 品味语言", "第3课 写作手法"),
                MeTab.texts(MeTab.layOut(list), new ArrayList<>()));
        // Reaching the list must not have raised the result error toast.
        assertNotEquals(page.getString(R.string.activity_onResult_error), ShadowToast.getTextOfLatestToast());

        // A lesson picked there is downloaded on Wi-Fi by the older engine, from the stream host, to the phone
        ShadowConnectivityManager net = shadowOf((ConnectivityManager) lessons.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Wi-Fi is marked connected and mobile disconnected, so the download condition sees Wi-Fi
        // only.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        net.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        net.setActiveNetworkInfo(wifi);
        // Position 1 is the first lesson, since position 0 is the course title.
        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        lessons.findViewById(R.id.im_makesure).performClick();
        assertEquals("已加入缓存列表", ShadowToast.getTextOfLatestToast());
        // The cached file is named by the course id 7001 followed by the lesson id 700101, giving
        // "7001700101.m3u8".
        File lesson = new File(FileUtil.getCacheVideoUrl(), "7001700101.m3u8");
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/data/static/static/course/700101.m3u8"));
        // The download runs in the background, so the test waits for the full length before
        // comparing bytes.
        MeTab.waitFor(() -> lesson.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(lesson.toPath()));
    }

    /**
     * Looks up the teacher fragment among the course page's fragments and returns its root view.
     */
    private static View teacherTab(Activity page) {
        for (Fragment f : ((CourseDeatilActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.valvotro.opencourse.ui.fragment.TeacherInfoFragment) {
                return f.getView();
            }
        }
        // Fails the test when no teacher fragment is attached.
        throw new AssertionError("no teacher tab");
    }
}
