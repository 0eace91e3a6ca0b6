/*
 * Follows a praise notice from the message centre to CommentDetailActivity and checks the talk,
 * its praise count and a reply against the test server under Robolectric. openMessageCentre logs a
 * user in, copies the login token and binds FMPlayerService. It then opens MainActivity, switches
 * to its third tab and clicks the message anchor. The test filters the praise page to talks, taps
 * the only message with real touch events, and works the detail screen. The file's own layOut
 * gives lists a tall fixed frame so all rows become child views, and rowWith matches rows by
 * substring.
 */
package com.valvotro.opencourse.ui.activity;

import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.settle;
import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.syverex.la.WithServer;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.InformationCommentMapper;
import com.valvotro.opencourse.messagecenter.InformationPraiseActivity;
import com.valvotro.opencourse.messagecenter.MessageCenterActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A praise of my campus talk, from the "me" tab's message centre: the talk with its comments, praise and a reply. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest extends WithServer {

    private final MeTab screens = new MeTab();

    @After
    public void logOut() throws Exception {
        screens.close();
    }

    /**
     * Measures exactly 1080 by 20000 pixels and lays out at that size, tall enough for short lists
     * to put every row in place; the cast fails for a view that is not a ViewGroup.
     */
    private static ViewGroup layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return (ViewGroup) list;
    }

    /** The row of the list that shows this text, or null. */
    private static View rowWith(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // All of the row's texts, joined by toString, are matched as a substring, so text
            // spread over several views in a row can still match.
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
        // Opened on tab 0, then switched to index 2, whose fragment holds the message anchor.
        MainActivity.open(login, 0);
        MainActivity main = screens.start(MainActivity.class, shadowOf(login).getNextStartedActivity());
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        host.setCurrentTab(2);
        settle();
        // Drains every intent MainActivity started on its own, so the next one read is the message
        // centre's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // started before, not asked for
        }
        main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag()).getView().findViewById(R.id.messageAnchor).performClick();
        return screens.start(MessageCenterActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Taps the row as a finger does: the page listens to the list's touches. */
    private static void tap(RecyclerView list, View row) {
        // getLeft and getTop are relative to the list, so this is the row's centre in the
        // coordinates dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN 50 ms later at the same point, so the pair reads as a tap rather than a
        // scroll or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void praiseOfMyTalkOpensTheTalkWherePraiseAndReplyGoThrough() throws Exception {
        MessageCenterActivity centre = openMessageCentre();
        centre.findViewById(R.id.ll_information_praise).performClick();
        InformationPraiseActivity praises = screens.start(InformationPraiseActivity.class, shadowOf(centre).getNextStartedActivity());
        // the praises of talks are one of the page's filters
        praises.findViewById(R.id.tv_comment_filter).performClick();
        ViewGroup filters = layOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_course_order_lv));
        // The filter row is found by its text and clicked through its inner layout.
        rowWith(filters, "说说").findViewById(R.id.item_course_filter_order_rl).performClick();
        RecyclerView messages = praises.findViewById(R.id.rv_information_comment);
        BaseQuickAdapter listed = (BaseQuickAdapter) messages.getAdapter();
        // Waits up to 50 settles for the filtered list to hold exactly one message.
        for (int i = 0; i < 50 && listed.getData().size() != 1; i++) {
            settle();
        }
        assertEquals("小明赞了你的说说", ((InformationCommentMapper.ResultListBean) listed.getData().get(0)).getContent());
        layOut(messages);
        // Header rows come before data in this adapter, so the first message sits at the adapter
        // position equal to the header count.
        tap(messages, messages.findViewHolderForAdapterPosition(listed.getHeaderLayoutCount()).itemView);
        CommentDetailActivity talk = screens.start(CommentDetailActivity.class, shadowOf(praises).getNextStartedActivity());
        ListView list = talk.findViewById(R.id.listview_comment);
        // The talk loads after the screen opens; the author name appearing marks that the detail
        // has arrived.
        for (int i = 0; i < 50 && !"小红".equals(((TextView) talk.findViewById(R.id.tv_talk_name)).getText().toString()); i++) {
            settle();
        }
        assertTrue(texts(talk.findViewById(R.id.tv_content), new ArrayList<String>()).contains("运动会接力我们班拿了第一！"));
        assertEquals("1", ((TextView) talk.findViewById(R.id.tv_praise)).getText().toString());
        // The message lists every text in the list, so a failure shows what was there instead.
        assertTrue(texts(layOut(list), new ArrayList<String>()).toString(), rowWith(layOut(list), "小明: 恭喜恭喜") != null);

        // a praise counts once
        talk.findViewById(R.id.rl_praise).performClick();
        for (int i = 0; i < 50 && !"2".equals(((TextView) talk.findViewById(R.id.tv_praise)).getText().toString()); i++) {
            settle();
        }
        assertEquals("2", ((TextView) talk.findViewById(R.id.tv_praise)).getText().toString());
        // A second praise click must leave the count at 2.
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
        // The comment count reads 2 once the reply is listed.
        assertEquals("2", ((TextView) talk.findViewById(R.id.tv_discuss)).getText().toString());
    }
}
