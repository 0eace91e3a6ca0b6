package com.syverex.la.center.modules.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.TaskAccessState;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the task centre with the extras the home tab's entry would give and checks that taking a
 * finished task's prize pays its gems only once. The list is tapped through real touch events, and
 * after each tap MeTab.settle gives the reload time to finish before the gem count is read.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /** A finger's tap on a row of the list (the task rows answer touches, not clicks). */
    private static void tap(RecyclerView list, int position) throws Exception {
        // The row must already be laid out for its holder to be found; x and y are the row's
        // centre in the list's own coordinates, which is where dispatchTouchEvent on the list
        // expects them.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        MeTab.settle();
    }

    @Test
    public void aFinishedTaskPaysItsGemsOnce() throws Exception {
        me = MeTab.open();
        // opened as the home tab's task entry opens it, with the entry state the server gave
        MainActivity home = me.home();
        Intent intent = new Intent(home, TaskCenterActivity.class);
        // The extras the screen reads on start: the Normal access state and flow step 0.
        intent.putExtra("icon", TaskAccessState.Normal.getState());
        intent.putExtra("flowStep", 0);
        TaskCenterActivity tasks = me.start(TaskCenterActivity.class, intent);
        RecyclerView list = tasks.findViewById(R.id.rv_task_list);
        TaskAdapter adapter = (TaskAdapter) list.getAdapter();
        // The server holds two tasks for demo01, and the first is checked by name before its prize
        // is taken.
        assertEquals(2, adapter.getData().size());
        assertEquals("观看1节课程视频", adapter.getData().get(0).getMissionName());
        TextView stones = tasks.findViewById(R.id.stones_quentity);
        assertEquals(tasks.getString(R.string.task_remain_stones, 120), stones.getText().toString());

        tap(list, 0);
        // 120 plus the task's 20 gems gives 140.
        assertEquals(tasks.getString(R.string.task_remain_stones, 140), stones.getText().toString());
        // the list is reloaded: the prize is taken, a second tap pays nothing
        assertEquals(2, adapter.getData().get(0).getState());
        // A second tap on the same row must leave the count at 140.
        tap(list, 0);
        assertEquals(tasks.getString(R.string.task_remain_stones, 140), stones.getText().toString());
    }
}
