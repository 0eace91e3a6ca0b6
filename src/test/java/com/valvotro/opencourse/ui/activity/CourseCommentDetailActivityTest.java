/*
 * A member who bought the course writes a comment on the older course page, opens its thread to
 * reply and praise, and the course page's comment tab then shows both. A second test checks when a
 * comment is refused, and a third checks when a praise or a reply is refused. Each test logs in
 * through MeTab, opens the course page and reaches the comment list through commentTab. It sends
 * comments through send, which waits until the new comment is the list's second child. Threads are
 * opened by tapping a row's discuss button and showing the activity that tap started.
 */
package com.valvotro.opencourse.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * On the older course page of a bought course a member writes a comment, sees it on the comment tab, opens
 * its thread, replies and praises it, and the tab shows both.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCommentDetailActivityTest extends WithServer {

    /**
     * Logged-in session that opens pages, waits on the main thread and reads view texts; set up
     * before each test and closed after it.
     */
    private MeTab me;

    @Before
    public void olderStack() throws Exception {
        startServer(); // each test writes demo01's one comment on the course: fresh data each time
        serveOnTheOlderStacksPort();
        me = MeTab.open(); // demo01 bought course 7001, not 7002
    }

    @After
    public void close() throws Exception {
        me.close();
    }

    @Test
    public void commentWrittenOnCoursePageIsRepliedToAndPraised() throws Exception {
        // Course 7001, which demo01 owns, so the comment bar is allowed to open.
        Activity page = me.olderCourse("《春》精读");
        ListView comments = commentTab(page);
        // Tapping the comment label on a bought course shows the keyboard bar; a course not bought
        // keeps it GONE.
        page.findViewById(R.id.tv_comment).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_keyboard).getVisibility());
        View row = send(page, comments, "朱自清把春天写活了");
        // A new row carries the author name, the text and a count of "0", since nothing has been
        // done to it yet.
        assertTrue(MeTab.texts(row, new ArrayList<>()).containsAll(Arrays.asList("小明", "朱自清把春天写活了", "0")));

        // The course page is drained before the discuss tap, the same way the third test does it.
        MeTab.drain(page);
        row.findViewById(R.id.tv_discuss).performClick();
        // The thread activity is built from the intent the course page started, not from one made
        // by the test.
        Activity thread = me.show(CourseCommentDetailActivity.class, MeTab.started(page, CourseCommentDetailActivity.class));
        TextView content = thread.findViewById(R.id.tv_content);
        // The thread loads its comment from the server, so the test waits for the content rather
        // than reading it at once.
        MeTab.waitFor(() -> "朱自清把春天写活了".equals(content.getText().toString()));
        ((EditText) thread.findViewById(R.id.et_text)).setText("我也喜欢这一段");
        thread.findViewById(R.id.tv_send).performClick();
        ListView replies = thread.findViewById(R.id.listview_comment);
        TextView replyCount = thread.findViewById(R.id.tv_discuss);
        // The reply count goes from 0 to 1 only once the server has taken the reply.
        MeTab.waitFor(() -> "1".equals(replyCount.getText().toString()));
        // The adapter holds the comment as well as its replies, so one reply makes 2 entries; the
        // third test sees 1 with no replies.
        assertEquals(2, replies.getAdapter().getCount());
        // A reply row reads as "author: text".
        assertEquals("小明: 我也喜欢这一段", ((TextView) MeTab.layOut(replies).findViewById(R.id.tv_comment)).getText().toString());
        thread.findViewById(R.id.rl_praise).performClick();
        TextView praises = thread.findViewById(R.id.tv_praise);
        MeTab.waitFor(() -> "1".equals(praises.getText().toString()));
        assertEquals("1", praises.getText().toString());

        // back on the course page the comment shows the reply and the praise
        MeTab.waitFor(() -> MeTab.texts(MeTab.layOut(comments), new ArrayList<>()).contains("小明: 我也喜欢这一段"));
        // After the reply, the course list still has the comment as its second child, now with the
        // reply under it and counts of 1.
        View shown = comments.getChildAt(1);
        assertEquals("小明: 我也喜欢这一段", ((TextView) shown.findViewById(R.id.tv_comment_one)).getText().toString());
        assertEquals("1", ((TextView) shown.findViewById(R.id.tv_discuss)).getText().toString());
        assertEquals("1", ((TextView) shown.findViewById(R.id.tv_praise)).getText().toString());
    }

    /** Only a member who bought the course comments, with some text under 200 characters, once. */
    @Test
    public void aCommentNeedsTheCourseBoughtAndFittingText() throws Exception {
        // Course 7002, which demo01 has not bought.
        Activity notBought = me.olderCourse("《济南的冬天》");
        commentTab(notBought);
        notBought.findViewById(R.id.tv_comment).performClick();
        assertEquals("请先购买此课程", ShadowToast.getTextOfLatestToast());
        // The refusal toast comes without the keyboard bar ever opening.
        assertEquals(View.GONE, notBought.findViewById(R.id.rl_keyboard).getVisibility());

        Activity page = me.olderCourse("《春》精读");
        ListView comments = commentTab(page);
        page.findViewById(R.id.tv_comment).performClick();
        page.findViewById(R.id.tv_send).performClick();
        assertEquals("评论内容不能为空哦", ShadowToast.getTextOfLatestToast());
        // Exactly 200 characters is refused, so the accepted length is at most 199.
        char[] long200 = new char[200];
        Arrays.fill(long200, '春');
        EditText text = page.findViewById(R.id.et_comment);
        text.setText(new String(long200));
        page.findViewById(R.id.tv_send).performClick();
        assertEquals("评论内容不能超过200字", ShadowToast.getTextOfLatestToast());
        // A refused text stays in the box and is not cleared.
        assertEquals(200, text.getText().length());

        send(page, comments, "盼望着，盼望着");
        // Only the short comment reached the list; the 200-character text was never posted.
        assertTrue(MeTab.texts(comments, new ArrayList<>()).indexOf(new String(long200)) < 0);
        page.findViewById(R.id.tv_comment).performClick();
        // One comment per member per course: a second tap on the comment label is refused once one
        // has been posted.
        assertEquals("您已经评论过了", ShadowToast.getTextOfLatestToast());
    }

    /** A member praises a comment once (on the list or in its thread); a reply under two characters is not sent. */
    @Test
    public void aCommentIsPraisedOnceAndAShortReplyIsNotSent() throws Exception {
        Activity page = me.olderCourse("《春》精读");
        ListView comments = commentTab(page);
        page.findViewById(R.id.tv_comment).performClick();
        send(page, comments, "小草偷偷地从土里钻出来");
        // The list row's praise button, which is separate from the one in the thread.
        comments.getChildAt(1).findViewById(R.id.rl_praise).performClick();
        // The list is laid out again on each poll, so the child at position 1 shows the refreshed
        // count.
        MeTab.waitFor(() -> "1".equals(((TextView) ((ListView) MeTab.layOut(comments)).getChildAt(1).findViewById(R.id.tv_praise)).getText().toString()));
        View row = comments.getChildAt(1);
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_praise)).getText().toString());
        row.findViewById(R.id.rl_praise).performClick();
        // The list says 您 and the thread at 128 says 你, so each assertion pins its own screen's
        // message.
        assertEquals("您已经点过赞啦", ShadowToast.getTextOfLatestToast());

        // The course page is drained before the thread opens, as in the first test.
        MeTab.drain(page);
        row.findViewById(R.id.tv_discuss).performClick();
        Activity thread = me.show(CourseCommentDetailActivity.class, MeTab.started(page, CourseCommentDetailActivity.class));
        TextView praises = thread.findViewById(R.id.tv_praise);
        // The thread reads the praise made on the list, so a second praise there is refused too.
        MeTab.waitFor(() -> "1".equals(praises.getText().toString()));
        thread.findViewById(R.id.rl_praise).performClick();
        assertEquals("你已经点过赞啦", ShadowToast.getTextOfLatestToast());
        ((EditText) thread.findViewById(R.id.et_text)).setText("好");
        thread.findViewById(R.id.tv_send).performClick();
        // "好" is one character, below the two-character minimum, so the reply is refused locally.
        assertEquals("你输入的内容有点少哦", ShadowToast.getTextOfLatestToast());
        // Any pending work is let run before the counts are checked, so a reply sent anyway would
        // show up here.
        MeTab.settle();
        assertEquals("1", praises.getText().toString());
        // The reply count and the adapter size are unchanged: 0 replies and just the comment, 1
        // entry.
        assertEquals("0", ((TextView) thread.findViewById(R.id.tv_discuss)).getText().toString());
        assertEquals(1, ((ListView) thread.findViewById(R.id.listview_comment)).getAdapter().getCount());
    }

    /** Sends the text typed in the course page's comment bar and gives the list's row of it once shown first. */
    private static View send(Activity page, ListView comments, String text) throws Exception {
        ((EditText) page.findViewById(R.id.et_comment)).setText(text);
        // The send button is the same one the empty and too-long checks use.
        page.findViewById(R.id.tv_send).performClick();
        // Waits until the list has more than one entry and its second child shows this text; the
        // first child is never checked.
        MeTab.waitFor(() -> comments.getAdapter().getCount() > 1
                && text.equals(((TextView) ((ListView) MeTab.layOut(comments)).getChildAt(1).findViewById(R.id.tv_content)).getText().toString()));
        // Re-read after the wait, since layOut may have rebuilt the children.
        View row = comments.getChildAt(1);
        assertEquals(text, ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        return row;
    }

    /** Waits for the course page's data, opens its comment tab as a user taps it and gives the tab's list. */
    private static ListView commentTab(Activity page) throws Exception {
        // The tabs live in this pager, and it has no adapter until the course data has arrived.
        android.support.v4.view.ViewPager pager = page.findViewById(R.id.course_vpager);
        MeTab.waitFor(() -> pager.getAdapter() != null);
        // The tab is tapped the way a user would, rather than the pager being moved directly.
        page.findViewById(R.id.tv_tab_comment).performClick();
        PullToRefreshListView list = page.findViewById(R.id.prv_course_comment);
        // Comment rows sit in the pull-to-refresh wrapper's inner ListView, and that inner list is
        // the one returned.
        return list.getRefreshableView();
    }
}
