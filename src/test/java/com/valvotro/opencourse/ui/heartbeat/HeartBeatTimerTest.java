package com.valvotro.opencourse.ui.heartbeat;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.syverex.la.WithServer;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.RankingFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.lang.reflect.Field;
import java.util.Timer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** While a member has the app in front, the learning-time heartbeat adds a minute to the member's learning time. */
@RunWith(RobolectricTestRunner.class)
public class HeartBeatTimerTest extends WithServer {

    /**
     * The timer is one per process and follows the first application of the test JVM: the test stops
     * that one and starts it for its own application, as the app's start does.
     */
    private static void stopTheTimer() throws Exception {
        Field instance = HeartBeatTimer.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        Object running = instance.get(null);
        if (running != null) {
            Field timer = HeartBeatTimer.class.getDeclaredField("mTimer");
            timer.setAccessible(true);
            ((Timer) timer.get(running)).cancel();
            instance.set(null, null);
        }
    }

    private MeTab me;

    @Before
    public void serve() throws Exception {
        serveOnTheOlderStacksPort();
        stopTheTimer();
    }

    @After
    public void leave() throws Exception {
        stopTheTimer();
        if (me != null) {
            me.close();
        }
    }

    /** The learning time on the ranking page, opened as the "my ranking" banner opens it. */
    private String learnTimeOnTheRanking() throws Exception {
        MainActivity home = me.home();
        UniversalActivity.open(home, home.getString(R.string.my_learn_ranking), RankingFragment.class.getName());
        UniversalActivity ranking = me.start(UniversalActivity.class, MeTab.nextStarted(home));
        TextView time = ranking.findViewById(R.id.learntime);
        for (int i = 0; i < 50 && time.getText().length() == 0; i++) {
            MeTab.settle();
        }
        return time.getText().toString();
    }

    @Test
    public void aBeatWhileInFrontAddsAMinuteOfLearning() throws Exception {
        me = MeTab.open();
        HeartBeatTimer.init(RuntimeEnvironment.getApplication());
        // demo01 has learnt 3.5 hours; the first beat goes 3 s after the timer starts, while the
        // ranking page is in front
        String time = learnTimeOnTheRanking();
        for (long end = System.currentTimeMillis() + 30000; !time.contains("211") && System.currentTimeMillis() < end; ) {
            time = learnTimeOnTheRanking();
        }
        assertEquals("您本周在线学习时长：211分钟", time);
    }
}
