/*
 * Drives the app from the me tab to the homework list, opens the second homework's detail, taps
 * its first video row and checks that the player screen it opens plays the expected lesson past
 * two seconds. Each screen is reached by handing what the previous screen started to MeTab's
 * start. The MeTab kept in the field is closed after each test.
 */
package com.syverex.la.allaboutplay.homeworkplay;

import com.syverex.la.WithServer;
import static com.syverex.la.fm.modules.home.GrowthTab.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment;
import com.syverex.la.schoolwork.SchoolWorkActivity;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.syverex.la.schoolwork.subject.SchoolWorkSubjectFragment;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A video of a homework's detail plays full screen in the homework player. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkPlayActivityTest extends WithServer {

    /**
     * Opened at the start of the test and closed in leave after it.
     */
    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void aVideoOfAHomeworkPlaysFullScreen() throws Exception {
        me = MeTab.open();
        SchoolWorkActivity works = me.start(SchoolWorkActivity.class, me.click(R.id.showcase_item_ll_schoolwork));
        MeTab.settle();
        RecyclerView list = null;
        // The fragment tagged "0" holds the subject pages as its child fragments, and only the
        // page whose user-visible hint is set is the one on show, so its list is the one taken;
        // when no page is visible, list stays null.
        for (Fragment f : works.getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager().getFragments()) {
            if (f instanceof SchoolWorkSubjectFragment && f.getUserVisibleHint()) {
                list = f.getView().findViewById(R.id.rv_school_work);
            }
        }
        // the second homework due, "声音的产生", has one video
        layOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_body).performClick();
        SchoolWorkDetailActivity detail = me.start(SchoolWorkDetailActivity.class, MeTab.nextStarted(works));
        RecyclerView videos = layOut((RecyclerView) detail.findViewById(R.id.schoolwork_rv_list));
        // The adapter can put header rows before its data rows, so the header count is the adapter
        // position of the first video row; with one header, for example, the first video sits at
        // position 1.
        View row = videos.findViewHolderForAdapterPosition(((BaseQuickAdapter) videos.getAdapter()).getHeaderLayoutCount()).itemView;
        // The row gets a real touch pair, a down and then an up 50 ms later at its centre; the
        // row's left and top are relative to the list, which is why the events go to the list.
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        videos.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        videos.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        HomeworkPlayActivity play = me.start(HomeworkPlayActivity.class, MeTab.nextStarted(detail));
        MediaPlayFragment player = (MediaPlayFragment) play.getSupportFragmentManager().findFragmentById(R.id.landscape_play);
        // Settles up to 30 times and stops as soon as the player is playing past 2000 ms; if it
        // never gets there, the assertion below reports the position it reached.
        for (int i = 0; i < 30 && !(player.mPlayerView.isPlaying() && player.mPlayerView.getPosition() > 2000); i++) {
            MeTab.settle();
        }
        assertEquals("600101", player.getPlayingLessonId());
        assertTrue("the video plays, at " + player.mPlayerView.getPosition(), player.mPlayerView.isPlaying() && player.mPlayerView.getPosition() > 2000);
    }
}
