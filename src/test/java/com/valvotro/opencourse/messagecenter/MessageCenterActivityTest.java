/*
 * Checks the message centre reached from the message icon: its unread counts, the comments on the
 * user's posts, a comment that opens its reply floor and a reply sent there, and the praise list
 * with its unread marker. Each test logs in through MeTab and taps the icon with me.click, which
 * returns the intent the icon started. Screens reached from a row are built from the intent that
 * the row started, using nextStarted and me.start. The session is closed after each test.
 */
package com.valvotro.opencourse.messagecenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.InformationCommentMapper;
import com.valvotro.opencourse.entity.PostFloorCommentEntity;
import com.valvotro.opencourse.ui.activity.AnswerFloorActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /**
     * The comments and the praise screens both show their rows in a RecyclerView with this id, so
     * one helper serves both.
     */
    private static BaseQuickAdapter list(android.app.Activity screen) {
        return (BaseQuickAdapter) ((RecyclerView) screen.findViewById(R.id.rv_information_comment)).getAdapter();
    }

    @Test
    public void messageIconShowsTheUnreadCountsAndTheCommentsOnMyPosts() throws Exception {
        me = MeTab.open();
        MessageCenterActivity centre = me.start(MessageCenterActivity.class, me.click(R.id.messageAnchor));
        // The centre shows one unread count per row: comments, praises and class notices.
        assertEquals("2", ((TextView) centre.findViewById(R.id.tv_information_talk_num)).getText().toString());
        assertEquals("1", ((TextView) centre.findViewById(R.id.tv_information_praise_num)).getText().toString());
        assertEquals("2", ((TextView) centre.findViewById(R.id.tv_class_notification_num)).getText().toString());

        centre.findViewById(R.id.ll_information_talk).performClick();
        InformationCommentActivity comments = me.start(InformationCommentActivity.class, MeTab.nextStarted(centre));
        BaseQuickAdapter replies = list(comments);
        assertEquals(2, replies.getData().size());
        assertEquals("小红回复了你的评论：我也这么想", ((InformationCommentMapper.ResultListBean) replies.getData().get(0)).getContent());
    }

    @Test
    public void aCommentOnMyReplyOpensItsFloor() throws Exception {
        // Moves the server to the older stack's port before logging in, so that this test's calls
        // are served there.
        serveOnTheOlderStacksPort();
        me = MeTab.open();
        MessageCenterActivity centre = me.start(MessageCenterActivity.class, me.click(R.id.messageAnchor));
        centre.findViewById(R.id.ll_information_talk).performClick();
        InformationCommentActivity comments = me.start(InformationCommentActivity.class, MeTab.nextStarted(centre));
        RecyclerView rows = comments.findViewById(R.id.rv_information_comment);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the server first says whether the post and the reply are still there
        Intent floor = null;
        // The floor page starts only after the server check answers, so this settles up to 50
        // times until the comments screen has started it.
        for (int i = 0; i < 50 && floor == null; i++) {
            MeTab.settle();
            floor = MeTab.nextStarted(comments);
        }
        assertEquals(AnswerFloorActivity.class.getName(), floor.getComponent().getClassName());
        assertEquals("801", floor.getStringExtra("mTopicId"));
        assertEquals("9001", floor.getStringExtra("topicReplyId"));


        // the floor page loads the reply (12006) and sends a reply inside it (12008) to its writer
        AnswerFloorActivity page = me.start(AnswerFloorActivity.class, floor);
        EditText input = page.findViewById(R.id.et_text);
        // The hint names the reply's writer once the reply has loaded, and waitFor polls until it
        // does.
        MeTab.waitFor(() -> "回复 小红".equals(String.valueOf(input.getHint())));
        assertEquals("回复 小红", String.valueOf(input.getHint()));
        input.setText("谢谢你的分享呀");
        page.findViewById(R.id.tv_send).performClick();
        ListView floorRows = page.findViewById(R.id.listview_comment);
        // The floor list wraps its adapter to add header views, so the replies are read from the
        // wrapped adapter.
        ListAdapter replies = ((HeaderViewListAdapter) floorRows.getAdapter()).getWrappedAdapter();
        // Sending adds the new reply to that adapter, taking its count from zero to one after the
        // send completes.
        MeTab.waitFor(() -> replies.getCount() == 1);
        assertEquals(1, replies.getCount());
        PostFloorCommentEntity sent = (PostFloorCommentEntity) replies.getItem(0);
        assertEquals("谢谢你的分享呀", sent.floorReplyContent);
        assertEquals("10002", sent.floorMemIdEd);
    }

    @Test
    public void praiseRowListsThePraisesOfMyPosts() throws Exception {
        me = MeTab.open();
        MessageCenterActivity centre = me.start(MessageCenterActivity.class, me.click(R.id.messageAnchor));
        centre.findViewById(R.id.ll_information_praise).performClick();
        InformationPraiseActivity praises = me.start(InformationPraiseActivity.class, MeTab.nextStarted(centre));
        BaseQuickAdapter list = list(praises);
        assertEquals(2, list.getData().size());
        assertEquals("小红赞了你的评论", ((InformationCommentMapper.ResultListBean) list.getData().get(0)).getContent());
        // one of the two praises is unread: the page marks that there is something new
        View unread = praises.findViewById(R.id.tv_infor_num);
        // The unread marker shows only after the page's data settles, so it is polled up to 50
        // times.
        for (int i = 0; i < 50 && unread.getVisibility() != View.VISIBLE; i++) {
            MeTab.settle();
        }
        assertEquals(View.VISIBLE, unread.getVisibility());
    }
}
