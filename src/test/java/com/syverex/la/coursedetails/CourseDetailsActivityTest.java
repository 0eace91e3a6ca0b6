package com.syverex.la.coursedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment;
import com.syverex.la.coursedetails.lessons.LessonsFragment;
import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.framework.constants.UrlConstants;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** P1, P2, P5: a course of the home tab opens its page and lists its lessons from the server; a lesson plays in the page and full screen and resumes where it was left; a lesson is rated once. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * The older request stack (H) reads its address once per test JVM, after the app is up: when an
     * earlier test class fixed it, serve on that port.
     */
    @Before
    public void serveOnTheOlderStacksPort() throws Exception {
        int fixed = URI.create(UrlConstants.requestUrl).getPort();
        if (fixed > 0 && !StubServer.baseUrl().endsWith(":" + fixed)) {
            StubServer.start(fixed);
            System.setProperty("la.env.host", "http://127.0.0.1:" + fixed);
        }
    }

    private MeTab me;
    private final List<ActivityController<CourseDetailsActivity>> pages = new ArrayList<>();

    @After
    public void leave() throws Exception {
        close();
    }

    private void close() throws Exception {
        for (ActivityController<CourseDetailsActivity> c : pages) {
            c.pause();
            MeTab.settle();
            c.stop().destroy();
        }
        pages.clear();
        if (me != null) {
            me.close();
            me = null;
        }
    }

    /** Clicks the rows of the home tab's recommend list until one opens the course page of the course. */
    private CourseDetailsActivity openFromHome(String courseId) throws Exception {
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row == null) {
                continue;
            }
            me.home();
            row.itemView.performClick();
            Intent started = MeTab.nextStarted(main);
            if (started != null && courseId.equals(started.getStringExtra("courseId"))) {
                assertEquals(CourseDetailsActivity.class.getName(), started.getComponent().getClassName());
                ActivityController<CourseDetailsActivity> c = Robolectric.buildActivity(CourseDetailsActivity.class, started).setup();
                pages.add(0, c);
                MeTab.settle();
                return c.get();
            }
        }
        throw new AssertionError("the home tab shows no course " + courseId);
    }

    private static LessonsFragment lessons(CourseDetailsActivity page) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof LessonsFragment && ((LessonsFragment) f).getLessons() != null) {
                    return (LessonsFragment) f;
                }
            }
            MeTab.settle();
        }
        throw new AssertionError("no lessons");
    }

    /**
     * Clicks the lesson's row and waits till the page's player has played past the given position;
     * a resumed lesson first waits, with the clock held, for the page's hint that it goes on from
     * where it was left.
     */
    private static MediaPlayFragment play(CourseDetailsActivity page, int index, long pastMs, boolean resumed) throws Exception {
        LessonsFragment lessons = lessons(page);
        RecyclerView rows = lessons.getView().findViewById(R.id.lessons);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        int headers = ((BaseQuickAdapter) rows.getAdapter()).getHeaderLayoutCount();
        rows.findViewHolderForAdapterPosition(headers + index).itemView.performClick();
        MediaPlayFragment player = (MediaPlayFragment) page.getSupportFragmentManager().findFragmentById(R.id.media_play_fragment);
        // the page reads the saved position on a worker thread in real time and seeks to it 50 ms
        // after the player is made: the clock stands till the position has been read
        String hint = page.getString(R.string.str_notic_to_last_play_time);
        for (int i = 0; resumed && i < 500 && !ShadowToast.showedToast(hint); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("a resumed lesson says so", !resumed || ShadowToast.showedToast(hint));
        // small steps while the lesson starts
        for (int i = 0; i < 300 && !player.mPlayerView.isPlayingOrBuffering(); i++) {
            step();
        }
        for (int i = 0; i < 20; i++) {
            step();
        }
        for (int i = 0; i < 20 && player.mPlayerView.getPosition() <= pastMs; i++) {
            MeTab.settle();
        }
        assertTrue("the clicked lesson plays in the page", player.mPlayerView.isPlayingOrBuffering());
        return player;
    }

    @Test
    public void aCourseOfTheHomeTabListsItsLessonsAndALessonPlaysInlineAndFullScreenAndResumes() throws Exception {
        me = MeTab.open();
        CourseDetailsActivity page = openFromHome("7001");
        // demo01 bought course 7001, which has three lessons on the stand-in
        assertEquals(3, lessons(page).getLessons().size());
        MediaPlayFragment player = play(page, 1, 2000, false);
        assertTrue("position advances in the page", player.mPlayerView.getPosition() > 2000);

        // full screen: the controller's button turns the screen, the player fills it and goes on playing
        player.mPlayerView.findViewById(R.id.kpvc_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, page.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        pages.get(0).configurationChange(page.getResources().getConfiguration());
        assertEquals(View.GONE, page.findViewById(R.id.details_container).getVisibility());
        long before = player.mPlayerView.getPosition();
        for (int i = 0; i < 10 && player.mPlayerView.getPosition() <= before + 1000; i++) {
            MeTab.settle();
        }
        assertTrue("position advances full screen", player.mPlayerView.getPosition() > before + 1000);
        // back turns the screen upright again
        page.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        pages.get(0).configurationChange(page.getResources().getConfiguration());

        // the user drags to 30 % and leaves; the lesson opens there next time
        drag(player, 30);
        long left = player.mPlayerView.getPosition();
        assertTrue("dragged to " + left, left >= 150000);
        close();

        me = MeTab.open();
        page = openFromHome("7001");
        player = play(page, 1, 10000, true);
        long resumed = player.mPlayerView.getPosition();
        assertTrue("resumes at " + left + ", not at " + resumed, resumed >= left);
    }

    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Thread.sleep(20);
    }

    /** Drags the player's seek bar to the given percent of the lesson. */
    private static void drag(MediaPlayFragment player, int percent) throws Exception {
        SeekBar bar = player.mPlayerView.findViewById(R.id.kpvc_seekBar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(percent);
        drag.onProgressChanged(bar, percent, true);
        drag.onStopTrackingTouch(bar);
        MeTab.settle();
    }

    /** Drags the player's seek bar to 99 % of the lesson and waits for a rating screen to open; null when none does. */
    private static Intent seekNearEndForRating(CourseDetailsActivity page, MediaPlayFragment player) throws Exception {
        drag(player, 99);
        for (int i = 0; i < 8; i++) {
            MeTab.settle();
            Intent next;
            while ((next = MeTab.nextStarted(page)) != null) {
                if (next.getComponent().getClassName().equals(AppraiseActivity.class.getName())) {
                    return next;
                }
            }
        }
        return null;
    }

    /** P5: near a lesson's end the page asks for a rating; the rating is sent to the server, which then lists the lesson as rated, so it is not asked for again. */
    @Test
    public void aLessonNearItsEndIsRatedOnce() throws Exception {
        me = MeTab.open();
        CourseDetailsActivity page = openFromHome("7001");
        Intent appraise = seekNearEndForRating(page, play(page, 2, 0, false));
        assertNotNull("a rating screen opens near the lesson's end", appraise);
        AppraiseActivity rate = me.start(AppraiseActivity.class, appraise);
        ((ViewGroup) rate.findViewById(R.id.xuelianAppraiseStar)).getChildAt(4).performClick();
        MeTab.settle();
        ((ViewGroup) rate.findViewById(R.id.xuelianAppraiseFlowLayout)).getChildAt(0).performClick();
        ((EditText) rate.findViewById(R.id.xuelianAppraiseContent)).setText("讲得很清楚");
        rate.findViewById(R.id.xuelianAppraiseSubmit).performClick();
        for (int i = 0; i < 20 && !rate.isFinishing(); i++) {
            MeTab.settle();
        }
        ShadowActivity shadow = shadowOf(rate);
        assertTrue("the rating was accepted", shadow.getResultIntent().getBooleanExtra("appraise_submit_id", false));
        shadowOf(page).receiveResult(appraise, shadow.getResultCode(), shadow.getResultIntent());
        close();

        me = MeTab.open();
        page = openFromHome("7001");
        assertNull("a rated lesson is not offered for rating again", seekNearEndForRating(page, play(page, 2, 0, false)));
    }
}

