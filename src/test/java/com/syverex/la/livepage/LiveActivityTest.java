/*
 * Robolectric tests of the live room, reached mostly the way a member reaches it: the Me tab, the
 * bought-courses screen, its live tab, and a row's button. Worker threads and the IM SDK run in
 * real time, so the helpers pump the main looper in small rounds. step advances the clock by 50
 * ms, await polls a condition for up to 500 rounds, and playing waits for the stream and checks
 * that its position moves on. A second TIMManager, logged in as the teacher, joins the room's
 * group to send chat text, a question, or many messages. enterFromBoughtLives sets the fields me,
 * bought and rows, and enterRoom reuses them to come back to the room. leave() logs the teacher
 * out, closes the tab and clears the live preferences in both stores.
 */
package com.syverex.la.livepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.syverex.la.allaboutplay.liveplay.LivePlayFragment;
import com.syverex.la.allaboutplay.liveplay.LivePlayRepository;
import com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lesson.HasBuyedLessonsActivity;
import com.syverex.la.lesson.HasBuyedLiveLessonFragment;
import com.syverex.la.mix.PaymentCenterActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.TIMUser;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.StudyConditionEntity;
import com.valvotro.opencourse.ui.adapter.LiveSummarizeRecommendAdapter;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest extends WithServer {

    private MeTab me;
    private TIMManager teacher;
    /**
     * enterFromBoughtLives sets bought and rows. enterRoom takes the started intent from bought
     * and clicks inside rows, so it can only run after that.
     */
    private HasBuyedLessonsActivity bought;
    private RecyclerView rows;

    @After
    public void leave() throws Exception {
        // The teacher is null in tests that never log it in.
        if (teacher != null) {
            teacher.logout();
        }
        me.close();
        // Both stores are cleared, because the current application and AppContext's context can
        // differ within one JVM. Without this, state left by one test could carry into the next.
        RuntimeEnvironment.getApplication().getSharedPreferences("LIVE_PREFERENCE", 0).edit().clear().commit();
        // the live's preferences are kept in the store of the first application of this JVM
        AppContext.getContext().getSharedPreferences("LIVE_PREFERENCE", 0).edit().clear().commit();
    }

    /**
     * Advances the main looper's clock by 50 ms, running whatever falls due, then sleeps 20 ms of
     * real time so worker threads can progress.
     */
    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    /** Holds the clock (worker threads run in real time) till the condition holds, at most ~10 s. */
    private interface Condition {
        boolean holds();
    }

    /**
     * The condition is checked before each round, so the method returns at once if it already
     * holds. After 500 rounds of idle plus a 20 ms sleep, about 10 s, it returns without failing,
     * and callers assert the condition themselves.
     */
    private static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens the member's bought live courses and clicks the button of the row; returns the room. */
    private LiveActivity enterFromBoughtLives(int row) throws Exception {
        me = MeTab.open();
        // me.start builds the bought-courses activity from the intent that the Me tab's row click
        // sent.
        bought = me.start(HasBuyedLessonsActivity.class, me.click(R.id.fun_list_bought_courses));
        // Switches the bought screen to its live courses tab.
        bought.findViewById(R.id.live_buyed_btn).performClick();
        MeTab.settle();
        HasBuyedLiveLessonFragment lives = null;
        // The fragment is found by its type, and the last match in the list is used.
        for (Fragment f : bought.getSupportFragmentManager().getFragments()) {
            if (f instanceof HasBuyedLiveLessonFragment) {
                lives = (HasBuyedLiveLessonFragment) f;
            }
        }
        rows = lives.getView().findViewById(R.id.my_live_list_rv);
        // The member has two bought lives. Row 0 is the live that plays, and row 1 is the ended
        // one whose room shows a summary.
        await(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 2);
        return enterRoom(row);
    }

    /** Clicks the button of the row in the bought live courses; returns the room. */
    private LiveActivity enterRoom(int row) throws Exception {
        // The list is measured and laid out at 1080 by 5000 px so it creates view holders for its
        // rows before one is looked up by position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.my_live_list_bt).performClick();
        // the list asks for the live's info on a worker thread, then starts the room
        final Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the lambda stores the one that
        // ended the wait.
        await(() -> (started[0] = shadowOf(bought).getNextStartedActivity()) != null);
        LiveActivity room = me.start(LiveActivity.class, started[0]);
        // the first visit shows the guide; a tap hides it and the live starts
        View guide = room.findViewById(R.id.liveGuideView);
        // The guide is tapped only when it is shown, so a visit without it goes straight on.
        if (guide != null && guide.getVisibility() == View.VISIBLE) {
            guide.performClick();
        }
        return room;
    }

    private static LivePlayFragment video(LiveActivity room) {
        return (LivePlayFragment) room.getSupportFragmentManager().findFragmentById(R.id.live_play_fragment);
    }

    /** Waits till the room's stream plays and checks that it goes on. */
    private static void playing(LivePlayFragment video) throws Exception {
        // Allows up to 300 steps, about 15 s of looper clock, for the stream to start playing.
        for (int i = 0; i < 300 && !video.getVideoView().isPlaying(); i++) {
            step();
        }
        // Then allows up to 20 settles for the position to pass more than 1000 ms beyond this
        // start; the assertion fails if it never does.
        long at = video.getVideoView().getPosition();
        for (int i = 0; i < 20 && video.getVideoView().getPosition() <= at + 1000; i++) {
            MeTab.settle();
        }
        assertTrue("the live's stream plays and goes on", video.getVideoView().getPosition() > at + 1000);
    }

    /**
     * Searches the activity's fragments and one level of their children, returning the first
     * instance of the type or null. Deeper nesting is not searched.
     */
    private static <T extends Fragment> T fragment(LiveActivity room, Class<T> type) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /**
     * Every adapter item is a LiveChatInfo, and the text counts if it appears anywhere in the
     * item's content.
     */
    private static boolean chatShows(RecyclerView chats, String text) {
        for (Object o : ((BaseQuickAdapter) chats.getAdapter()).getData()) {
            if (((LiveChatInfo) o).getContent().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aBoughtLiveOpensItsRoomWhereTheVideoRunsAChatMessageIsSentAQuestionIsAnsweredAndOneIsAskedOfTheTeacher() throws Exception {
        final LiveActivity room = enterFromBoughtLives(0);
        playing(video(room));

        // the teacher is another member of the room's IM group on this machine
        final LiveChatsFragment chats = fragment(room, LiveChatsFragment.class);
        // The room must join its IM group before the teacher joins and sends, so the messages that
        // follow reach it.
        await(chats::isInGroup);
        assertTrue("the room joined its chat group", chats.isInGroup());
        // The listener is called from the IM SDK's side while the test reads the list, so the list
        // must allow adds during reads.
        final List<String> heard = new CopyOnWriteArrayList<>();
        teacher = new TIMManager();
        // The teacher logs in on a TIMManager of its own, separate from the room's, with no
        // callback, so the test does not wait for the login or the join.
        teacher.login(1400012345, new TIMUser() {{ setIdentifier("[20]王老师"); }}, "", null);
        new TIMGroupManager(teacher).applyJoinGroup("live-group-8101", "", null);
        teacher.addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> messages) {
                for (TIMMessage m : messages) {
                    for (int i = 0; i < m.getElementCount(); i++) {
                        TIMElem e = m.getElement(i);
                        if (e instanceof TIMTextElem) {
                            // Each text element is recorded as sender:text, the form the
                            // assertions compare against.
                            heard.add(m.getSender() + ":" + ((TIMTextElem) e).getText());
                        }
                    }
                }
                return false;
            }
        });

        // pausing opens the input box; the message sent shows in the room's chat list
        room.findViewById(R.id.kpvc_pause).performClick();
        step();
        // The input box is a dialog fragment added under the tag KklLivePlay.
        LiveInputBoxDialog input = (LiveInputBoxDialog) room.getSupportFragmentManager().findFragmentByTag("KklLivePlay");
        assertNotNull("pausing opens the input box", input);
        ((EditText) input.getDialog().findViewById(R.id.input_box)).setText("老师好");
        input.getDialog().findViewById(R.id.send).performClick();
        final RecyclerView list = chats.getView().findViewById(R.id.live_chats);
        await(() -> chatShows(list, "老师好"));
        assertTrue("the sent message is in the chat list", chatShows(list, "老师好"));
        // The first text the teacher hears is the member's message, prefixed with the member's
        // identifier.
        assertEquals("the teacher hears it from the member", "[1]小明:老师好", heard.get(0));

        // the teacher asks question 71; the member picks B and submits it
        TIMMessage ask = new TIMMessage();
        // The question arrives as a custom group system element whose UTF-8 JSON payload carries
        // the message type and the question id.
        ask.addElement(new TIMGroupSystemElem(TIMGroupSystemElemType.TIM_GROUP_SYSTEM_CUSTOM_INFO,
                "{\"type\":300,\"questionId\":71}".getBytes(Charset.forName("UTF-8"))));
        teacher.getConversation(TIMConversationType.Group, "live-group-8101").sendMessage(ask, null);
        // The answer options only show once the room has handled the question.
        await(() -> room.findViewById(R.id.answer_b) != null && room.findViewById(R.id.answer_b).isShown());
        room.findViewById(R.id.answer_b).performClick();
        step();
        room.findViewById(R.id.submit_answer).performClick();
        final TextView submitted = room.findViewById(R.id.submitted_result);
        // A visible submitted result marks the answer as taken, and the options group is gone
        // after that.
        await(() -> submitted.getVisibility() == View.VISIBLE);
        assertEquals("the answer was taken", View.VISIBLE, submitted.getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.answer_options_group).getVisibility());

        // a question to the teacher takes one of the lesson's three chances to ask
        input = pauseForInput(room);
        // The hint names the chances left, which is three before any question has been asked.
        assertEquals(room.getString(R.string.str_live_question_num, "3"), askHint(input));
        ((EditText) input.getDialog().findViewById(R.id.input_box)).setText("方程两边能同时除以零吗");
        input.getDialog().findViewById(R.id.send).performClick();
        // The chat's IM state counts the chances down from 3 to 2 once the question is sent.
        await(() -> chats.getImInit().getRemindAskCount() == 2);
        input = pauseForInput(room);
        assertEquals(room.getString(R.string.str_live_question_num, "2"), askHint(input));
        // The teacher still heard only the one chat message, so the question did not go to the
        // group.
        assertEquals("the message to the teacher stays out of the group chat", 1, heard.size());
    }

    @Test
    public void pastAHundredChatMessagesTheChatListShowsTheNewestAtItsEnd() throws Exception {
        final LiveChatsFragment chats = fragment(enterFromBoughtLives(0), LiveChatsFragment.class);
        await(chats::isInGroup);
        teacher = new TIMManager();
        teacher.login(1400012345, new TIMUser() {{ setIdentifier("[20]王老师"); }}, "", null);
        new TIMGroupManager(teacher).applyJoinGroup("live-group-8101", "", null);
        final RecyclerView list = chats.getView().findViewById(R.id.live_chats);
        // Sends 105 messages one at a time and waits for each to show, so they reach the list in
        // order.
        for (int i = 1; i <= 105; i++) {
            final String said = "第" + i + "句";
            TIMTextElem text = new TIMTextElem();
            text.setText(said);
            TIMMessage message = new TIMMessage();
            message.addElement(text);
            teacher.getConversation(TIMConversationType.Group, "live-group-8101").sendMessage(message, null);
            await(() -> chatShows(list, said));
            // the screen draws the list after each message
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            // Laying the list out after each message makes it bind and recycle rows as it would on
            // screen.
            list.layout(0, 0, 1080, 600);
        }
        // each row shows its own message of the newest hundred, the newest at the end
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Of the 105 messages sent, the list keeps only the newest 100.
        assertEquals(100, adapter.getData().size());
        // Every laid-out row must show the message at its own adapter position, so a recycled row
        // cannot keep an older text.
        for (int c = 0; c < list.getChildCount(); c++) {
            View row = list.getChildAt(c);
            String shown = MeTab.texts(row, new ArrayList<String>()).toString();
            LiveChatInfo message = (LiveChatInfo) adapter.getData().get(list.getChildAdapterPosition(row));
            assertTrue(shown, shown.contains(message.getContent().toString()));
        }
        // The last child drawn is the newest message, number 105.
        assertTrue(MeTab.texts(list.getChildAt(list.getChildCount() - 1), new ArrayList<String>()).toString().contains("第105句"));
    }

    @Test
    public void theRoomsProgressReportsCountOneWatchWithThePlayedTimeInTheLessonsSummary() throws Exception {
        final LiveActivity room = enterFromBoughtLives(0);
        playing(video(room));
        final LiveChatsFragment chats = fragment(room, LiveChatsFragment.class);
        // Reporting waits until the chat fragment's IM state exists.
        await(() -> chats.getImInit() != null);
        // These are the watch counts before any report, as the lesson's summary gives them.
        final StudyConditionEntity before = watched();
        // the room's timer reports every 60 s of real time; its task is run here at once, twice
        Method report = LiveActivity.class.getDeclaredMethod("reportProgress");
        // reportProgress is private, so reflection calls it directly instead of waiting for the
        // timer.
        report.setAccessible(true);
        // This position is in ms. For example, 3500 ms means the first report must add at least
        // 3500 / 1000 = 3 s of watch time.
        final long first = video(room).getVideoView().getPosition();
        report.invoke(room);
        await(() -> watched().getWatchTimes() == before.getWatchTimes() + 1);
        assertEquals("the first report counts a new watch", before.getWatchTimes() + 1, watched().getWatchTimes());
        assertTrue("with the time played", watched().getWatchDuration() >= before.getWatchDuration() + first / 1000);
        // This is the duration after the first report. The second report must raise it without
        // adding a watch.
        final int once = watched().getWatchDuration();
        // Plays on for more than another second, so the second report has time played to add.
        playing(video(room));
        report.invoke(room);
        await(() -> watched().getWatchDuration() > once);
        assertTrue("the next report adds the time played since", watched().getWatchDuration() > once);
        assertEquals("in the same watch", before.getWatchTimes() + 1, watched().getWatchTimes());
    }

    @Test
    public void aLiveTheServerDoesNotKnowShowsTheLivesErrorWithARetryAndNoSummary() throws Exception {
        me = MeTab.open();
        Activity home = me.home();
        // Starts the room straight from the home screen with ids the stub server does not know.
        LiveActivity.start(home, "已撤下的直播", "live-group-9999", "999", "999", "9999", 0, "", "", "999");
        // nextStarted takes the intent that start sent from the home activity.
        LiveActivity room = me.start(LiveActivity.class, MeTab.nextStarted(home));
        View guide = room.findViewById(R.id.liveGuideView);
        if (guide != null && guide.getVisibility() == View.VISIBLE) {
            guide.performClick();
        }
        final View player = video(room).getView();
        // The player fragment shows its error message once the live's request comes back failed.
        await(() -> player.findViewById(R.id.errorMsg) != null && player.findViewById(R.id.errorMsg).isShown());
        assertEquals(room.getString(R.string.str_live_first_fail), ((TextView) player.findViewById(R.id.errorMsg)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.retryBtn).getVisibility());
        // The summary fragment shows only for an ended live, never for an error.
        assertNull("an error is no lesson's summary", fragment(room, LiveSummaryFragment.class));
    }

    /** The member's watching of the live lesson 8101, as the lesson's summary gives it. */
    private static StudyConditionEntity watched() {
        // Each call builds a new repository and fetches again, so await conditions see the
        // server's latest counts.
        return new LivePlayRepository().fetchLiveSummary("8101").data().getWatchDetail();
    }

    /** Plays on and pauses again, which opens the input box. */
    private static LiveInputBoxDialog pauseForInput(LiveActivity room) throws Exception {
        // Presses play and then pause, each followed by a step, so that the pause opens the box
        // again.
        room.findViewById(R.id.kpvc_play).performClick();
        step();
        room.findViewById(R.id.kpvc_pause).performClick();
        step();
        LiveInputBoxDialog input = (LiveInputBoxDialog) room.getSupportFragmentManager().findFragmentByTag("KklLivePlay");
        assertNotNull("pausing opens the input box", input);
        return input;
    }

    /** Turns the input box to a question for the teacher; returns its hint (the chances left). */
    private static String askHint(LiveInputBoxDialog input) throws Exception {
        ((SwitchCompat) input.getDialog().findViewById(R.id.toggle_question)).setChecked(true);
        step();
        // The banned-mode notice stays invisible, so the member can still ask.
        assertEquals(View.INVISIBLE, input.getDialog().findViewById(R.id.banned_mode).getVisibility());
        return ((EditText) input.getDialog().findViewById(R.id.input_box)).getHint().toString();
    }

    @Test
    public void anEndedLiveShowsTheMembersSummaryWhoseRecommendedCourseIsOrderedAndAddedToTheStudyList() throws Exception {
        // Row 1 is the ended live, whose room shows the summary instead of a stream.
        final LiveActivity room = enterFromBoughtLives(1);
        await(() -> fragment(room, LiveSummaryFragment.class) != null
                && ((RecyclerView) room.findViewById(R.id.live_summarize_recommend_rcy)).getAdapter().getItemCount() > 0);
        assertNotNull("the ended live shows its summary", fragment(room, LiveSummaryFragment.class));
        LiveSummarizeRecommendAdapter courses = (LiveSummarizeRecommendAdapter)
                ((RecyclerView) room.findViewById(R.id.live_summarize_recommend_rcy)).getAdapter();
        assertEquals(2, courses.getItemCount());
        assertEquals("《春》精读", courses.getItem(0).getTitle());
        assertEquals("demo01 bought it", 2, courses.getItem(0).getBoughtStatus());

        // the member adds the second course to the study list and orders it: the payment opens
        View second = recommended(room, 1);
        // The course is added to the study list before it is ordered. The order opens the payment
        // screen with the course's name and an order number as extras.
        second.findViewById(R.id.item_live_summarize_recommend_add_bt).performClick();
        step();
        second.findViewById(R.id.item_live_summarize_recommend_buy_bt).performClick();
        final Intent[] pay = new Intent[1];
        await(() -> (pay[0] = shadowOf(room).getNextStartedActivity()) != null);
        assertEquals(PaymentCenterActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals(courses.getItem(1).getTitle(), pay[0].getStringExtra("commodityName"));
        assertTrue("the order has a number", pay[0].getStringExtra("orderNo").length() > 0);

        // the member does not pay and comes back: the course waits for payment and is in the list
        room.finish();
        // Entering again through the same bought-lives list makes the room load the summary from
        // the server once more.
        final LiveActivity again = enterRoom(1);
        await(() -> fragment(again, LiveSummaryFragment.class) != null
                && ((RecyclerView) again.findViewById(R.id.live_summarize_recommend_rcy)).getAdapter().getItemCount() > 0);
        second = recommended(again, 1);
        TextView buy = second.findViewById(R.id.item_live_summarize_recommend_buy_bt);
        // The buy button now reads as continuing an unpaid order, and the add button reads as
        // already added and is disabled.
        assertEquals(again.getString(R.string.str_live_continue_buy), buy.getText().toString());
        TextView add = second.findViewById(R.id.item_live_summarize_recommend_add_bt);
        assertEquals(again.getString(R.string.str_live_already_add), add.getText().toString());
        assertTrue(!add.isEnabled());
    }

    /** The row of the summary's recommended courses, laid out as the screen shows it. */
    private static View recommended(LiveActivity room, int position) {
        RecyclerView rcy = room.findViewById(R.id.live_summarize_recommend_rcy);
        // Laying out at 1080 by 2000 px gives both recommended rows view holders.
        rcy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rcy.layout(0, 0, 1080, 2000);
        return rcy.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theDefinitionPickedFullScreenPlaysAndIsPickedFirstWhenTheMemberComesBack() throws Exception {
        LiveActivity room = enterFromBoughtLives(0);
        playing(video(room));
        ListView definitions = definitions(room);
        // The definition at the top of the list is marked at first. Picking position 1 must mark
        // that one and keep the stream playing.
        assertEquals("标清", picked(definitions));
        // The click passes the second row's view with position 1 and id 1, as a tap on that row
        // would.
        definitions.performItemClick(definitions.getChildAt(1), 1, 1);
        step();
        playing(video(room));
        assertEquals("高清", picked(definitions(room)));

        room.finish();
        // Coming back through the bought lives, the room must mark the member's last picked
        // definition first.
        room = enterRoom(0);
        playing(video(room));
        assertEquals("the member's definition is picked first", "高清", picked(definitions(room)));
    }

    /** Turns the room full screen with the player's button and opens the toolbar's definitions. */
    private static ListView definitions(LiveActivity room) throws Exception {
        // The full-screen button only requests landscape. The test then switches Robolectric's
        // qualifiers and hands the new configuration to the room, as a device rotation would.
        room.findViewById(R.id.kpvc_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, room.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        room.onConfigurationChanged(room.getResources().getConfiguration());
        step();
        // The popup shown before the menu action is kept so that a new popup can be told apart
        // from it.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Runs the definitions item of the player's top toolbar menu; true means the menu handled
        // it.
        assertTrue(video(room).mPlayerView.getTopToolbar().getMenu().performIdentifierAction(R.id.definitions, 0));
        step();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the definitions show", popup != before && popup.isShowing());
        View content = popup.getContentView();
        // The content is measured within 600 by 1000 px and laid out at its measured size so the
        // list creates its rows.
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content.findViewById(R.id.definitions);
    }

    /** The definition the list marks as the one playing. */
    private static String picked(ListView definitions) {
        // The playing definition is the row drawn in this color. Two marked rows fail the test,
        // and none gives null.
        int mark = ContextCompat.getColor(definitions.getContext(), R.color.color_6eb92b);
        String picked = null;
        for (int i = 0; i < definitions.getChildCount(); i++) {
            TextView row = (TextView) definitions.getChildAt(i);
            if (row.getCurrentTextColor() == mark) {
                assertEquals("one definition is marked", null, picked);
                picked = row.getText().toString();
            }
        }
        return picked;
    }
}
