package com.syverex.la.english;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** D1: the English training hub, opened from the home screen's recommend page. */
@RunWith(RobolectricTestRunner.class)
public class EnglishTalkTrainingActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    @Test
    public void theHubShowsTheMembersCountersAndStreak() throws Exception {
        me = MeTab.open();
        MainActivity main = me.home();
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        host.setCurrentTab(0);
        MeTab.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        RecyclerView list = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomePageSubMainFragment && f.getUserVisibleHint()) {
                list = f.getView().findViewById(R.id.recyclerView);
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        me.home();
        list.findViewById(R.id.tv_english_talk).performClick();
        Intent hub = MeTab.nextStarted(main);
        EnglishTalkTrainingActivity english = me.start(EnglishTalkTrainingActivity.class, hub);
        assertEquals("2", ((TextView) english.findViewById(R.id.tv_training_num)).getText().toString());
        assertEquals("30", ((TextView) english.findViewById(R.id.tv_answer_num)).getText().toString());
        assertEquals("24", ((TextView) english.findViewById(R.id.tv_correct_num)).getText().toString());
        assertEquals("3", ((TextView) english.findViewById(R.id.trainDayTv)).getText().toString());
        assertEquals(View.VISIBLE, english.findViewById(R.id.ll_english_talk_training_to_challege).getVisibility());
    }
}
