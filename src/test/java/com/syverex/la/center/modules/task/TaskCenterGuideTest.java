package com.syverex.la.center.modules.task;

import static com.valvotro.opencourse.ui.fragment.personalcenter.MeTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.lib.guide.layer.GuideLayerView;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.TaskAccessState;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new member's first visit to the task centre walks through the guide overlay: the update
 * prize, a card draw, the draw's prize; then the overlay is gone and the real tasks show.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterGuideTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        if (me != null) {
            me.close();
        }
        UserSession.getInstance().logout(false);
    }

    @Test
    public void theGuideLeadsThroughBothPrizesAndACardDraw() throws Exception {
        // demo03 is at the guide's first step on the server (flowStep 1) and has no gems
        me = MeTab.open("demo03", "246810");
        // opened as the home tab's task entry opens it, with the entry state the server gave
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskCenterActivity.class);
        intent.putExtra("icon", TaskAccessState.Normal.getState());
        intent.putExtra("flowStep", 1);
        TaskCenterActivity tasks = me.show(TaskCenterActivity.class, intent);
        TextView info = tasks.findViewById(R.id.stones_quentity_info);
        assertEquals(tasks.getString(R.string.task_stones_leading), info.getText().toString());

        // the update prize: its row is highlighted, a tap takes it
        GuideLayerView first = layer(tasks, null);
        tapOn(first, row(tasks));
        GuideLayerView second = layer(tasks, first);
        // the draw: a tap on the highlight opens the card draw, paid with the prize's gems
        tapOn(second, row(tasks));
        Intent draw = shadowOf(tasks).getNextStartedActivityForResult().intent;
        assertEquals(PickCardActivity.class.getName(), draw.getComponent().getClassName());
        PickCardActivity pick = me.show(PickCardActivity.class, draw);
        pick.findViewById(R.id.btn_pick_card).performClick();
        TextView card = pick.findViewById(R.id.pick_card_name);
        waitFor(() -> card.getText().length() > 0);
        pick.onBackPressed();
        shadowOf(tasks).receiveResult(draw, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // the draw's prize, then the guide is done
        GuideLayerView third = layer(tasks, second);
        tapOn(third, row(tasks));
        waitFor(() -> tasks.getString(R.string.task_current_stones).equals(info.getText().toString()));
        assertEquals(tasks.getString(R.string.task_current_stones), info.getText().toString());
        assertNull(shownLayer(tasks));
        // 100 for the update, 100 paid for the card, 100 for the draw
        TextView stones = tasks.findViewById(R.id.stones_quentity);
        waitFor(() -> tasks.getString(R.string.task_remain_stones, 100).equals(stones.getText().toString()));
        assertEquals(tasks.getString(R.string.task_remain_stones, 100), stones.getText().toString());
    }

    private static View row(TaskCenterActivity tasks) {
        RecyclerView list = tasks.findViewById(R.id.rv_task_list);
        return list.getLayoutManager().findViewByPosition(0);
    }

    /** Waits for the guide layer shown over the screen that is not the one before. */
    private static GuideLayerView layer(Activity screen, GuideLayerView before) throws Exception {
        waitFor(() -> shownLayer(screen) != null && shownLayer(screen) != before);
        GuideLayerView layer = shownLayer(screen);
        assertNotNull("no guide layer is shown", layer);
        assertNotSame(before, layer);
        return layer;
    }

    private static GuideLayerView shownLayer(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideLayerView) {
                return (GuideLayerView) decor.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger's tap on the layer where the view shows through it. */
    private static void tapOn(GuideLayerView layer, View target) throws Exception {
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }
}
