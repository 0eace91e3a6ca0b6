package com.valvotro.opencourse.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.framework.constants.UrlConstants;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.InformationCommentMapper;
import com.valvotro.opencourse.messagecenter.InformationPraiseActivity;
import com.valvotro.opencourse.messagecenter.MessageCenterActivity;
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
import server.StubServer;

/** A praise of my campus talk, from the "me" tab's message centre: the talk with its comments, praise and a reply. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** The talk page posts through the older request stack, which reads its address once per test JVM. */
    private static void serveOnTheOlderStacksPort() throws Exception {
        int fixed = URI.create(UrlConstants.requestUrl).getPort();
        if (fixed > 0 && !StubServer.baseUrl().endsWith(":" + fixed)) {
            StubServer.start(fixed);
            System.setProperty("la.env.host", "http://127.0.0.1:" + fixed);
        }
    }

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void logOut() throws Exception {
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
        settle();
        UserSession.getInstance().logout(false);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, c);
        settle();
        return c.get();
    }

    private static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            into.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), into);
        }
        return into;
    }

    private static ViewGroup layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return (ViewGroup) list;
    }

    /** The row of the list that shows this text, or null. */
    private static View rowWith(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<String>()).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** demo02 logs in and opens the "me" tab's message centre. */
    private MessageCenterActivity openMessageCentre() throws Exception {
        serveOnTheOlderStacksPort();
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0e7d2b3f4a69");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(new LoginManager().login("demo02", PasswordEncryptor.encrypt("654321")).success());
        // The older stack sends the token from this Application's "share_data" prefs; PrefsFacade
        // keeps the store of the test JVM's first Application, so the token is copied over.
        app.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit()
                .putString("LOGIN_TOKEN", PrefsFacade.getString("LOGIN_TOKEN")).commit();
        Intent fm = new Intent(app, FMPlayerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(fm.getComponent(),
                Robolectric.buildService(FMPlayerService.class, fm).get().onBind(fm));
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.open(login, 0);
        MainActivity main = start(MainActivity.class, shadowOf(login).getNextStartedActivity());
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        host.setCurrentTab(2);
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // started before, not asked for
        }
        main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag()).getView().findViewById(R.id.messageAnchor).performClick();
        return start(MessageCenterActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Taps the row as a finger does: the page listens to the list's touches. */
    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void praiseOfMyTalkOpensTheTalkWherePraiseAndReplyGoThrough() throws Exception {
        MessageCenterActivity centre = openMessageCentre();
        centre.findViewById(R.id.ll_information_praise).performClick();
        InformationPraiseActivity praises = start(InformationPraiseActivity.class, shadowOf(centre).getNextStartedActivity());
        // the praises of talks are one of the page's filters
        praises.findViewById(R.id.tv_comment_filter).performClick();
        ViewGroup filters = layOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_course_order_lv));
        rowWith(filters, "说说").findViewById(R.id.item_course_filter_order_rl).performClick();
        RecyclerView messages = praises.findViewById(R.id.rv_information_comment);
        BaseQuickAdapter listed = (BaseQuickAdapter) messages.getAdapter();
        for (int i = 0; i < 50 && listed.getData().size() != 1; i++) {
            settle();
        }
        assertEquals("小明赞了你的说说", ((InformationCommentMapper.ResultListBean) listed.getData().get(0)).getContent());
        layOut(messages);
        tap(messages, messages.findViewHolderForAdapterPosition(listed.getHeaderLayoutCount()).itemView);
        CommentDetailActivity talk = start(CommentDetailActivity.class, shadowOf(praises).getNextStartedActivity());
        ListView list = talk.findViewById(R.id.listview_comment);
        for (int i = 0; i < 50 && !"小红".equals(((TextView) talk.findViewById(R.id.tv_talk_name)).getText().toString()); i++) {
            settle();
        }
        assertTrue(texts(talk.findViewById(R.id.tv_content), new ArrayList<String>()).contains("运动会接力我们班拿了第一！"));
        assertEquals("1", ((TextView) talk.findViewById(R.id.tv_praise)).getText().toString());
        assertTrue(texts(layOut(list), new ArrayList<String>()).toString(), rowWith(layOut(list), "小明: 恭喜恭喜") != null);

        // a praise counts once
        talk.findViewById(R.id.rl_praise).performClick();
        for (int i = 0; i < 50 && !"2".equals(((TextView) talk.findViewById(R.id.tv_praise)).getText().toString()); i++) {
            settle();
        }
        assertEquals("2", ((TextView) talk.findViewById(R.id.tv_praise)).getText().toString());
        talk.findViewById(R.id.rl_praise).performClick();
        settle();
        assertEquals("2", ((TextView) talk.findViewById(R.id.tv_praise)).getText().toString());

        // a reply to the talk's author shows under the talk and raises its comment count
        ((EditText) talk.findViewById(R.id.et_text)).setText("谢谢大家");
        talk.findViewById(R.id.tv_send).performClick();
        for (int i = 0; i < 50 && rowWith(layOut(list), "小红: 谢谢大家") == null; i++) {
            settle();
        }
        assertTrue(texts(layOut(list), new ArrayList<String>()).toString(), rowWith(layOut(list), "小红: 谢谢大家") != null);
        assertEquals("2", ((TextView) talk.findViewById(R.id.tv_discuss)).getText().toString());
    }
}
