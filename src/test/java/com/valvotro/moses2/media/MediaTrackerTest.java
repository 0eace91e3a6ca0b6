/*
 * Robolectric test that plays an FM episode and waits for its play events to reach the stub
 * tracking server. The tracker is restarted before and after the class, so that it binds to this
 * run's application. The GrowthTab helpers log in with an FMPlayerService controller and open the
 * main screen. The growth tab's FM button starts FmDetailActivity, and the test clicks its play
 * button. The service intent that the click sends is delivered to the player by hand. Polling
 * loops then wait, in turn, for the episode title, for a nonzero seek progress, and for an fm
 * event with id 501 among the reported video events.
 */
package com.valvotro.moses2.media;

import static com.syverex.la.fm.modules.home.GrowthTab.leave;
import static com.syverex.la.fm.modules.home.GrowthTab.logInWithPlayer;
import static com.syverex.la.fm.modules.home.GrowthTab.openMain;
import static com.syverex.la.fm.modules.home.GrowthTab.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.widget.SeekBar;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.valvotro.moses2.support.TrackerRestart;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import server.StubServer;

/** Playing an FM episode records its play events, which are uploaded to the tracking server. */
@RunWith(RobolectricTestRunner.class)
public class MediaTrackerTest extends WithServer {

    /** The tracker starts once per process with that process's report URL. */
    @BeforeClass
    @AfterClass
    public static void restartTheTracker() throws Exception {
        // Runs once before and once after the class, so neither a neighbouring test class nor this
        // one uses a tracker started for another application.
        TrackerRestart.restart();
    }

    /**
     * The three controllers are created in the test and handed to leave() after it, which tears
     * them down.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<FmDetailActivity> detail;
    private ServiceController<FMPlayerService> player;

    @After
    public void logOut() throws Exception {
        leave(Collections.singletonList(detail), main, player);
    }

    @Test
    public void playingAnEpisodeUploadsItsPlayEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        player = logInWithPlayer();
        main = openMain();

        // the growth tab's FM strip opens the current episode (501), whose play button plays it
        FragmentTabHost host = main.get().findViewById(android.R.id.tabhost);
        // The growth tab's fragment is looked up by the tab host's current tag.
        Fragment growth = main.get().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        growth.getView().findViewById(R.id.fmDetailButton).performClick();
        detail = Robolectric.buildActivity(FmDetailActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        // Settles up to 50 times until the detail page shows the episode title loaded from the
        // server.
        for (int i = 0; i < 50 && !((TextView) detail.get().findViewById(R.id.pageTitle)).getText().toString().equals("和焦虑做朋友"); i++) {
            settle(1);
        }
        // Each call removes one queued service start, so the empty loop drains the earlier
        // commands. The next call then returns the one sent by the play click.
        while (shadowOf(app).getNextStartedService() != null) {
            // commands sent before, not asked for
        }
        detail.get().findViewById(R.id.controlPlayButton).performClick();
        // Delivers the play click's service intent to the player controller with flags 0 and start
        // id 1.
        player.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        SeekBar seek = detail.get().findViewById(R.id.controlSeekBar);
        // Settles up to 100 times until playback has moved the seek bar past zero.
        for (int i = 0; i < 100 && seek.getProgress() <= 0; i++) {
            settle(1);
        }
        assertTrue(seek.getProgress() > 0);

        String events = "[]";
        // Polls the stub server's video events up to 300 times until one carries fm_id 501. On
        // failure, the assertion message shows the events that were received.
        for (int i = 0; i < 300 && !events.contains("\"fm_id\":501"); i++) {
            settle(1);
            events = StubServer.reportedEvents("moses_kkl_video");
        }
        assertTrue(events, events.contains("\"type\":\"fm\"") && events.contains("\"fm_id\":501"));
    }
}
