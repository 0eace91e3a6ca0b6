package com.valvotro.opencourse.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.framework.constants.UrlConstants;
import android.widget.ListView;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FmCommentDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    /**
     * The older request stack (H) of the comment page reads its address from UrlConstants once per
     * test JVM: when an earlier test class fixed it, serve on that port.
     */
    private static void serveOnTheOlderStacksPort() throws Exception {
        int fixed = URI.create(UrlConstants.requestUrl).getPort();
        if (fixed > 0 && !StubServer.baseUrl().endsWith(":" + fixed)) {
            StubServer.start(fixed);
            System.setProperty("la.env.host", "http://127.0.0.1:" + fixed);
        }
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private ActivityController<MainActivity> main;
    private final List<ActivityController<? extends android.app.Activity>> details = new ArrayList<>();
    private ServiceController<FMPlayerService> player;

    @After
    public void logOut() throws Exception {
        for (ActivityController<? extends android.app.Activity> d : details) {
            d.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (player != null) {
            player.destroy();
        }
        settle(5);
        UserSession.getInstance().logout(false);
    }

    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The row of the list that shows this text, laid out tall enough for all rows. */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<String>()).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Opens the current FM's page from the growth tab's FM strip, as its detail button does. */
    private FmDetailActivity openFromGrowthTab() throws Exception {
        FragmentTabHost host = main.get().findViewById(android.R.id.tabhost);
        Fragment growth = main.get().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        growth.getView().findViewById(R.id.fmDetailButton).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<FmDetailActivity> detail = Robolectric.buildActivity(FmDetailActivity.class, intent).setup();
        details.add(detail);
        for (int i = 0; i < 50 && !((TextView) detail.get().findViewById(R.id.pageTitle)).getText().toString().equals("和焦虑做朋友"); i++) {
            settle(1);
        }
        settle(5);
        return detail.get();
    }

    @Test
    public void allRepliesOfAnEpisodesCommentShowAndTakeOneMore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0e7d2b3f4a69");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(new LoginManager().login("demo01", PasswordEncryptor.encrypt("123456")).success());
        Intent fm = new Intent(app, FMPlayerService.class);
        player = Robolectric.buildService(FMPlayerService.class, fm).create();
        shadowOf(app).setComponentNameAndServiceForBindService(fm.getComponent(), player.get().onBind(fm));
        android.app.Activity login = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MainActivity.open(login, 1);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        settle(20);
        serveOnTheOlderStacksPort();

        // The episode page shows two replies of the comment and a link to all of them.
        FmDetailActivity detail = openFromGrowthTab();
        View comment = row((RecyclerView) detail.findViewById(R.id.recycleList), "听完心里踏实多了");
        comment.findViewById(R.id.reply_more).performClick();
        ActivityController<FmCommentDetailActivity> page = Robolectric.buildActivity(FmCommentDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        details.add(page);
        ListView replies = page.get().findViewById(R.id.listview_comment);
        for (int i = 0; i < 50 && replies.getAdapter().getCount() < 4; i++) {
            settle(1);
        }
        // the comment as header, then its three replies
        assertEquals(4, replies.getAdapter().getCount());
        assertTrue(((TextView) page.get().findViewById(R.id.tv_content)).getText().toString().contains("听完心里踏实多了"));

        // A reply written here goes under the comment.
        ((EditText) page.get().findViewById(R.id.et_text)).setText("明天再听");
        page.get().findViewById(R.id.tv_send).performClick();
        for (int i = 0; i < 50 && replies.getAdapter().getCount() < 5; i++) {
            settle(1);
        }
        assertEquals(5, replies.getAdapter().getCount());
        assertTrue(String.valueOf(replies.getAdapter().getItem(4)), ((com.valvotro.opencourse.entity.FmCommentSubEntity) replies.getAdapter().getItem(4)).replyContent.equals("明天再听"));
    }
}
