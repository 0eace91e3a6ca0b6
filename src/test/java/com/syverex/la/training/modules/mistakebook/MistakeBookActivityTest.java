package com.syverex.la.training.modules.mistakebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.english.WebviewActivityForEnglish;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D21, D22: the mistake book of the "me" tab and the empty page of a subject without mistakes. */
@RunWith(RobolectricTestRunner.class)
public class MistakeBookActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** D21: per-subject counts and the weekly task from the server; a subject with mistakes opens its page. */
    @Test
    public void theSubjectsShowTheirMistakesAndOpenThem() throws Exception {
        me = MeTab.open();
        MistakeBookActivity book = me.start(MistakeBookActivity.class, me.click(R.id.showcase_item_ll_wrongbook));
        assertEquals("本周做对4道题就可获得宝石x5，快去复习错题吧~", ((TextView) book.findViewById(R.id.taskTip)).getText().toString());
        RecyclerView subjects = book.findViewById(R.id.recycleView);
        assertEquals(4, subjects.getAdapter().getItemCount());
        row(subjects, 0).performClick();
        Intent page = MeTab.nextStarted(book);
        assertEquals(WebviewActivityForEnglish.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL"), page.getStringExtra("URL").endsWith("/wrong/view/list?subjectId=2"));
    }

    /** D22: a subject without mistakes opens the empty page of that subject. */
    @Test
    public void aSubjectWithoutMistakesOpensItsEmptyPage() throws Exception {
        me = MeTab.open();
        MistakeBookActivity book = me.start(MistakeBookActivity.class, me.click(R.id.showcase_item_ll_wrongbook));
        row((RecyclerView) book.findViewById(R.id.recycleView), 2).performClick();
        Intent empty = MeTab.nextStarted(book);
        assertEquals(EmptyMistakeActivity.class.getName(), empty.getComponent().getClassName());
        assertEquals("物理", me.start(EmptyMistakeActivity.class, empty).getTitle().toString());
    }
}
