/*
 * Walks a bought course from its lesson list to the after-class test and back. Clicking the second
 * lesson row offers a diagnosis dialog, then a prompt whose left button starts TestAfterActivity
 * for the earlier lesson. The test answers one of two questions and checks that neither the head
 * commit button nor the answer sheet sends the test. It then answers the other, sends from the
 * sheet, and reads the score and the analysis it leads to. Finally the same row is clicked again
 * on the still-open course page. Every screen is opened through the MeTab in me, so close can
 * leave them all.
 */
package com.valvotro.opencourse.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.AnswerAnalysisData;
import com.valvotro.opencourse.ui.fragment.LessonListFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The next lesson of a bought course asks for the last lesson's after-class test, which is taken, sent from the answer sheet, scored and analysed, and then lets the lesson play. */
@RunWith(RobolectricTestRunner.class)
public class TestAfterActivityTest extends WithServer {

    private MeTab me;

    @Before
    public void olderStack() throws Exception {
        serveOnTheOlderStacksPort();
        me = MeTab.open(); // demo01 bought course 7001
    }

    @After
    public void close() throws Exception {
        // MeTab.close pauses, stops and destroys every screen opened through show, then logs the
        // member out.
        me.close();
    }

    @Test
    public void nextLessonAsksForTheTestWhichIsScored() throws Exception {
        Activity course = me.olderCourse("《春》精读");
        TextView title = course.findViewById(R.id.tv_course_title);
        // waitFor runs the main looper for at most ten seconds and does not fail by itself; a
        // title that never loads shows up as a failure in later steps.
        MeTab.waitFor(() -> "《春》精读".equals(title.getText().toString()));
        ListView lessons = null;
        // Keeps the LessonListFragment whose list already has an adapter, and the last one if
        // several do; if none matches, lessons stays null and the wait below throws inside its
        // lambda.
        for (Fragment f : ((FragmentActivity) course).getSupportFragmentManager().getFragments()) {
            if (f instanceof LessonListFragment && f.getView() != null
                    && ((PullToRefreshListView) f.getView().findViewById(R.id.prv_lessonlist)).getRefreshableView().getAdapter() != null) {
                lessons = ((PullToRefreshListView) f.getView().findViewById(R.id.prv_lessonlist)).getRefreshableView();
            }
        }
        // A final copy, so the lambdas below may use it.
        ListView list = lessons;
        // At least three rows past the headers, so the row at headers + 1 exists; with one header
        // the count must reach 4.
        MeTab.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3 + list.getHeaderViewsCount());
        // Clears intents started while the page loaded, so the later started calls see only those
        // the clicks cause.
        MeTab.drain(course);
        // Headers come first in the adapter, so with one header the second lesson is at position
        // 2.
        int second = list.getHeaderViewsCount() + 1;
        // The row view comes from the adapter, so the click does not depend on which rows are on
        // screen.
        list.performItemClick(list.getAdapter().getView(second, null, list), second, list.getAdapter().getItemId(second));
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog diagnosis = ShadowDialog.getLatestDialog(); // the pre-course diagnosis is offered first
        diagnosis.findViewById(R.id.dialog_right_btn).performClick();
        // Waits until a newer dialog than the diagnosis is shown.
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() != diagnosis);
        Dialog prompt = ShadowDialog.getLatestDialog(); // lesson 1's test is not taken yet
        assertEquals(course.getString(R.string.str_notic_do_last_test_after), ((TextView) prompt.findViewById(R.id.dialog_msg)).getText().toString());
        prompt.findViewById(R.id.dialog_left_btn).performClick();
        Intent test = MeTab.started(course, TestAfterActivity.class);
        assertEquals("700101", test.getStringExtra("KEY_TEST_LESSON_ID"));

        Activity quiz = me.show(TestAfterActivity.class, test);
        ViewGroup pages = quiz.findViewById(R.id.test_after_vf);
        MeTab.waitFor(() -> pages.getChildCount() == 2);
        View commit = quiz.findViewById(R.id.include_test_head_commit_iv);
        tap(pages.getChildAt(0), R.id.item_test_after_gv_tv, "C"); // right
        // Still disabled with one of the two questions unanswered.
        assertFalse(commit.isEnabled()); // one question is still open
        Activity card = sheet(quiz); // nor does the answer sheet send it
        card.findViewById(R.id.answer_card_after_commit_bt).performClick();
        // The sheet staying open shows its commit was refused.
        assertFalse(card.isFinishing());
        card.findViewById(R.id.answer_card_after_title_back_tv).performClick();
        tap(pages.getChildAt(1), R.id.item_test_after_viewflow_right_tv, null); // wrong: the answer is "false"
        assertTrue(commit.isEnabled());
        sheet(quiz).findViewById(R.id.answer_card_after_commit_bt).performClick();
        // One right answer of two gives 1 / 2 × 100 = 50.
        Activity report = me.show(TestReportActivity.class, MeTab.started(quiz, TestReportActivity.class));
        assertEquals("50", ((TextView) report.findViewById(R.id.test_report_point_tv)).getText().toString());

        report.findViewById(R.id.test_report_check_tv).performClick();
        Intent analysis = MeTab.started(report, AnswerAnalysisActivity.class);
        // The analysis gets both questions, not only the wrong one.
        assertEquals(2, ((AnswerAnalysisData) analysis.getSerializableExtra("TEST_REPORT_TO_ANSWER_ANALYSIS_DATA")).getQuestionList().size());
        me.show(AnswerAnalysisActivity.class, analysis);

        // with the test taken, the next lesson is no longer held back
        list.performItemClick(list.getAdapter().getView(second, null, list), second, list.getAdapter().getItemId(second));
        // The prompt is the latest dialog seen before, so a new one must appear; its right button
        // is taken as the diagnosis's was.
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() != prompt);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.dialog_right_btn).performClick();
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() != again);
        assertEquals(course.getString(R.string.makesure_see), // on to playing it (off Wi-Fi: asked first)
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString());
    }

    /**
     * Each call starts a new AnswerCardAfterActivity from the head card icon and keeps it in me
     * for close.
     */
    private Activity sheet(Activity quiz) throws Exception {
        quiz.findViewById(R.id.include_test_head_card_iv).performClick();
        return me.show(AnswerCardAfterActivity.class, MeTab.started(quiz, AnswerCardAfterActivity.class));
    }

    /** Clicks the view with the id (and the text, if given) in one question's page. */
    private static void tap(View page, int id, String text) {
        // Gathers every view with the id before choosing, so the first match in tree order wins.
        // The cast to TextView runs only when a text is given, and no match ends in an
        // AssertionError naming the id and the text.
        List<View> found = new ArrayList<>();
        collect(page, id, found);
        for (View v : found) {
            if (text == null || text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no view " + id + " " + text);
    }

    /**
     * Depth-first, a view before its children, and the starting view itself counts.
     */
    private static void collect(View v, int id, List<View> into) {
        if (v.getId() == id) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, into);
            }
        }
    }
}
