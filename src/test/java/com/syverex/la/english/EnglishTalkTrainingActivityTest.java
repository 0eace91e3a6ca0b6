/*
 * Drives the English training hub in Robolectric against the stub server. Each test reaches the
 * hub through openHub, which opens a MeTab session, picks the home tab and clicks the English
 * entry on the recommend page. The test then follows one of the hub's entries to its list screen,
 * checks what the list shows, and checks which page a row starts. The field me holds that session,
 * and leave closes it after every test. The static helpers lay a RecyclerView out at fixed sizes
 * so that the rows they need are bound before they are read or clicked.
 */
package com.syverex.la.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.syverex.la.english.model.entity.EnglishTrainingListEntity.TestPaperListBean;
import com.syverex.la.h5.WebviewActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** The English training hub, opened from the home screen's recommend page, and its lists. */
@RunWith(RobolectricTestRunner.class)
public class EnglishTalkTrainingActivityTest extends WithServer {

    /**
     * Set by openHub and closed by leave after each test; every test here calls openHub first, so
     * it is set by then.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /**
     * Opens a new session, keeps it in me so that leave can close it, and reaches the hub through
     * it.
     */
    private EnglishTalkTrainingActivity openHub() throws Exception {
        me = MeTab.open();
        return openHub(me);
    }

    /** Opens the hub from the English entry of the home screen's recommend page. */
    static EnglishTalkTrainingActivity openHub(MeTab me) throws Exception {
        MainActivity main = me.home();
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        // Tab 0 is selected first because the home fragment is looked up by the current tab's tag.
        host.setCurrentTab(0);
        MeTab.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        RecyclerView list = null;
        // The home fragment holds several HomePageSubMainFragment pages, and the list is taken
        // only from the one whose user-visible hint is set; if none is set, list stays null and
        // the measure below throws.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomePageSubMainFragment && f.getUserVisibleHint()) {
                list = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Lays the list out 1080 wide and 4000 tall so that the row holding the English entry is
        // bound and findViewById can reach it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        me.home();
        list.findViewById(R.id.tv_english_talk).performClick();
        // The click only records the Intent it starts; the hub is then built from that Intent
        // through the same session.
        Intent hub = MeTab.nextStarted(main);
        EnglishTalkTrainingActivity english = me.start(EnglishTalkTrainingActivity.class, hub);
        return english;
    }

    /** Whether the view is shown within a 720x1280 screen it was laid out on. */
    public static boolean onScreen(View v) {
        // The view counts only if it is shown and has some height, and its top at[1] and its
        // bottom both fall within 0..1280; for example, a 200-tall view with its top at 1100 ends
        // at 1300 and fails.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.isShown() && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= 1280;
    }

    /**
     * Scrolls to the position and lays the list out at 1080x1920 so that the row is bound; if the
     * row is still not laid out, findViewHolderForAdapterPosition returns null and this line
     * throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Joins each paper's name in adapter order with commas and no spaces; the first name gets no
     * comma because the builder is still empty. A null name prints as null, and the exam test
     * relies on that for its separator row.
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (Object paper : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            names.append(names.length() == 0 ? "" : ",").append(((TestPaperListBean) paper).getName());
        }
        return names.toString();
    }

    @Test
    public void theHubShowsTheMembersCountersAndStreak() throws Exception {
        EnglishTalkTrainingActivity english = openHub();
        // Each counter is compared as the exact displayed text, so any change to its formatting
        // fails these checks.
        assertEquals("2", ((TextView) english.findViewById(R.id.tv_training_num)).getText().toString());
        assertEquals("30", ((TextView) english.findViewById(R.id.tv_answer_num)).getText().toString());
        assertEquals("24", ((TextView) english.findViewById(R.id.tv_correct_num)).getText().toString());
        assertEquals("2", ((TextView) english.findViewById(R.id.trainDayTv)).getText().toString());
        assertEquals(View.VISIBLE, english.findViewById(R.id.ll_english_talk_training_to_challege).getVisibility());
        // the score circle keeps its size: the title and the entries stay on the screen
        View decor = english.getWindow().getDecorView();
        // Lays the whole window out at 720x1280, the same screen size that onScreen checks
        // against.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        assertEquals(english.getString(R.string.title_english_training), ((TextView) english.findViewById(R.id.title_tv_title)).getText().toString());
        // The title and the three entries must each fit wholly within the screen.
        for (int entry : new int[]{R.id.title_tv_title, R.id.ll_english_talk_go_list, R.id.ll_english_talk_go_true, R.id.ll_english_talk_training_to_challege}) {
            assertTrue(onScreen(english.findViewById(entry)));
        }
    }

    /** The listening papers with the member's last grade; a paper not yet tried opens its training page. */
    @Test
    public void theListeningPapersOpenTheirTraining() throws Exception {
        EnglishTalkTrainingActivity english = openHub();
        english.findViewById(R.id.ll_english_talk_go_list).performClick();
        // The list screen is built from the Intent that the hub's click recorded.
        EnglishTrainingListActivity papers = me.start(EnglishTrainingListActivity.class, MeTab.nextStarted(english));
        RecyclerView list = papers.findViewById(R.id.recyclerView);
        assertEquals("七年级上 听力训练一,七年级上 听力训练二,七年级上 听力训练三", names(list));
        // Row 0 is a paper already tried, so its description shows the last score and the number
        // of tries.
        assertEquals("最近得分 15分  练习次数 1次", ((TextView) row(list, 0).findViewById(R.id.tv_item_english_list_dec)).getText().toString());
        // Row 2 has not been tried, so clicking it starts the web page at the training address for
        // paper 3003.
        row(list, 2).performClick();
        Intent page = MeTab.nextStarted(papers);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(StubServer.baseUrl() + "/listen/view/train?testPaperId=3003", page.getStringExtra("URL"));
    }

    /** The exam practice list ends with the recommended papers after a separator; a new paper opens its exam. */
    @Test
    public void theRecommendedExamOpensAfterTheSeparator() throws Exception {
        EnglishTalkTrainingActivity english = openHub();
        english.findViewById(R.id.ll_english_talk_go_true).performClick();
        EnglishRealPracticeActivity practice = me.start(EnglishRealPracticeActivity.class, MeTab.nextStarted(english));
        RecyclerView list = practice.findViewById(R.id.english_real_practice_list);
        // The fourth item has a null name; it is the separator row, and the recommended paper
        // follows it at index 4.
        assertEquals("七年级上 听力训练一,七年级上 听力训练二,七年级上 听力训练三,null,2026年中考英语听力真题", names(list));
        View exam = row(list, 4);
        // The exam row is tapped by sending a down event and an up event 50 ms apart at its
        // centre; x and y are in the list's own coordinates because getLeft and getTop are
        // relative to the list.
        long t = SystemClock.uptimeMillis();
        float x = exam.getLeft() + exam.getWidth() / 2f;
        float y = exam.getTop() + exam.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the work from the tap run before the started Intent is read.
        MeTab.settle();
        Intent page = MeTab.nextStarted(practice);
        assertEquals(WebviewActivityForEnglish.class.getName(), page.getComponent().getClassName());
        // The exam page gets both the exam URL and the paper id 3101 as EXAM_ID.
        assertEquals(StubServer.baseUrl() + "/listen/view/exam?testPaperId=3101", page.getStringExtra("URL"));
        assertEquals("3101", page.getStringExtra("EXAM_ID"));
    }

    /** The member's challenge records, newest first, each opening its overview. */
    @Test
    public void theChallengeRecordsOpenTheirOverview() throws Exception {
        EnglishTalkTrainingActivity english = openHub();
        english.findViewById(R.id.ll_english_talk_training_to_challege).performClick();
        EnglishChallengeRecordActivity records = me.start(EnglishChallengeRecordActivity.class, MeTab.nextStarted(english));
        RecyclerView list = records.findViewById(R.id.english_challenge_record_list);
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("七年级上 听力训练二", ((TextView) row(list, 0).findViewById(R.id.item_english_challenge_record_title)).getText().toString());
        // The grade text is the get string, the number and the score string joined with nothing
        // between them, for example get + 9 + score.
        assertEquals(records.getString(R.string.get) + "9" + records.getString(R.string.score),
                ((TextView) row(list, 0).findViewById(R.id.item_english_challenge_record_get)).getText().toString());
        row(list, 0).performClick();
        Intent page = MeTab.nextStarted(records);
        // The overview URL carries the record's listenStudentId 6002 along with bizType=1 and
        // source=2.
        assertEquals(StubServer.baseUrl() + "/listen/view/overview?listenStudentId=6002&bizType=1&source=2", page.getStringExtra("URL"));
    }
}
