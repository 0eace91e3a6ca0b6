/*
 * One Robolectric test opens the play records from the me tab. It checks the first row's lesson,
 * course and resume point, then taps that row for a course the member has not bought and expects a
 * dialog instead of playback.
 */
package com.valvotro.opencourse.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayRecordActivityTest extends WithServer {

    /**
     * Opened by the test and closed by leave, which has no null check.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void playRecordRowListsThePlayedLessonsAndAsksToBuyAnUnboughtOne() throws Exception {
        me = MeTab.open();
        PlayRecordActivity records = me.start(PlayRecordActivity.class, me.click(R.id.fun_list_rl_play_record));
        RecyclerView list = records.findViewById(R.id.play_record_rv);
        // The count is read straight after the screen starts, with no wait, so the records must
        // already be in the adapter by then.
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("第1课 整体感知", ((TextView) first.itemView.findViewById(R.id.play_record_unit_name_tv)).getText().toString());
        assertEquals("《济南的冬天》", ((TextView) first.itemView.findViewById(R.id.play_record_course_name_tv)).getText().toString());
        // 240 s of a 480 s lesson: the resume point shows as minutes and seconds, zero-padded
        assertEquals("观看至 04:00", ((TextView) first.itemView.findViewById(R.id.play_record_end_time_tv)).getText().toString());

        // the member has not bought this course: a tap asks to buy it instead of playing
        first.itemView.performClick();
        // Lets the work the tap started run before the dialog is looked up.
        MeTab.settle();
        // getLatestDialog is null when no dialog was created, so it is checked before isShowing.
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
