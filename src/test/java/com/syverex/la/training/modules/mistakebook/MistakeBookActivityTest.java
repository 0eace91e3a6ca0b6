/*
 * Robolectric tests of the mistake book opened from the "me" tab, run against the stub server. One
 * test checks that a subject with mistakes opens its list in a web page. Another checks that a
 * subject without mistakes opens EmptyMistakeActivity, whose button leads to chapter selection. A
 * third logs in as a second member with no mistakes and follows the empty-state button to the
 * training home. Buttons are found by their visible text through the recursive shown helper, and
 * rows are found through a laid-out RecyclerView.
 */
package com.syverex.la.training.modules.mistakebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.training.modules.chapterselect.ChapterSelectActivity;
import com.syverex.la.training.modules.home.TrainHomeActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mistake book of the "me" tab and the empty page of a subject without mistakes. */
@RunWith(RobolectricTestRunner.class)
public class MistakeBookActivityTest extends WithServer {

    /**
     * Assigned as the first step of each test and closed by leave() after it.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /**
     * Gives the list an exact 1080 by 1920 layout, so that the row at this position is bound
     * before its itemView is returned.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Per-subject counts and the weekly task from the server; a subject with mistakes opens its page. */
    @Test
    public void theSubjectsShowTheirMistakesAndOpenThem() throws Exception {
        me = MeTab.open();
        MistakeBookActivity book = me.start(MistakeBookActivity.class, me.click(R.id.showcase_item_ll_wrongbook));
        // The task tip text comes from the server's weekly task for this member.
        assertEquals("本周做对4道题就可获得宝石x5，快去复习错题吧~", ((TextView) book.findViewById(R.id.taskTip)).getText().toString());
        RecyclerView subjects = book.findViewById(R.id.recycleView);
        assertEquals(4, subjects.getAdapter().getItemCount());
        // Row 0's subject has mistakes, so its list opens in the English web view, addressed by
        // subjectId=2.
        row(subjects, 0).performClick();
        Intent page = MeTab.nextStarted(book);
        assertEquals(WebviewActivityForEnglish.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL"), page.getStringExtra("URL").endsWith("/wrong/view/list?subjectId=2"));
    }

    /** A subject without mistakes opens the empty page of that subject. */
    @Test
    public void aSubjectWithoutMistakesOpensItsEmptyPage() throws Exception {
        me = MeTab.open();
        MistakeBookActivity book = me.start(MistakeBookActivity.class, me.click(R.id.showcase_item_ll_wrongbook));
        // Row 2's subject has no mistakes, so it opens the empty page instead of a web view.
        row((RecyclerView) book.findViewById(R.id.recycleView), 2).performClick();
        Intent empty = MeTab.nextStarted(book);
        assertEquals(EmptyMistakeActivity.class.getName(), empty.getComponent().getClassName());
        EmptyMistakeActivity page = me.start(EmptyMistakeActivity.class, empty);
        // The subject name is set both as the activity title and in the title bar's TextView.
        assertEquals("物理", page.getTitle().toString());
        assertEquals("物理", ((TextView) page.findViewById(R.id.title_tv_title)).getText().toString());
        // its "no mistakes" message, and the button to the subject's training
        View above = page.findViewById(R.id.aboveview);
        // MeTab.texts collects the texts under the overlay into the given list, which must include
        // the "no mistakes" message.
        assertTrue(MeTab.texts(above, new ArrayList<String>()).contains(page.getString(R.string.mistake_empty_data)));
        // shown returns null when no visible view carries the button's text, and the click then
        // fails with a NullPointerException.
        shown(above, page.getString(R.string.mistake_jump_empty)).performClick();
        MeTab.settle();
        // From a single subject, the button goes straight to chapter selection.
        assertEquals(ChapterSelectActivity.class.getName(), MeTab.nextStarted(page).getComponent().getClassName());
    }

    /** A member without mistakes sees the "no mistakes" message, whose button opens the training. */
    @Test
    public void aMemberWithoutMistakesIsSentToTheTraining() throws Exception {
        // Logs in as a second account that has no mistakes at all.
        me = MeTab.open("demo02", "654321");
        MistakeBookActivity book = me.start(MistakeBookActivity.class, me.click(R.id.showcase_item_ll_wrongbook));
        View above = book.findViewById(R.id.aboveview);
        assertEquals(View.VISIBLE, above.getVisibility());
        assertTrue(MeTab.texts(above, new ArrayList<String>()).contains(book.getString(R.string.mistake_empty_data)));
        shown(above, book.getString(R.string.mistake_jump_empty)).performClick();
        // For a member with no mistakes, the button leads to the training home instead of a
        // subject's chapters.
        assertEquals(TrainHomeActivity.class.getName(), MeTab.nextStarted(book).getComponent().getClassName());
    }

    /** The shown view of this text in the tree. */
    private static View shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
