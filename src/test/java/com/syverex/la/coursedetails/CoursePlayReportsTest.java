package com.syverex.la.coursedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.WithServer;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment;
import com.syverex.la.coursedetails.lessons.LessonsFragment;
import com.syverex.la.coursedetails.progress.ProgressManager;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.view.dialog.MessageDialog;
import com.valvotro.moses2.event.Event;
import com.valvotro.moses2.media.MediaV2Event;
import com.valvotro.moses2.support.reporter.BaseReporter;
import com.valvotro.moses2.upload.EventUploader;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A lesson played on the course page reports its watch progress, which the server then lists as watched. */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayReportsTest extends WithServer {

    @Before
    public void onTheOlderStacksPort() throws Exception {
        serveOnTheOlderStacksPort();
    }

    private MeTab me;
    private ActivityController<CourseDetailsActivity> page;

    @After
    public void leave() throws Exception {
        if (page != null) {
            page.pause();
            MeTab.settle();
            page.stop().destroy();
            page = null;
        }
        if (me != null) {
            me.close();
            me = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the course from the home tab's recommend list, as a user does. */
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
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row == null) {
                continue;
            }
            me.home();
            row.itemView.performClick();
            Intent started = MeTab.nextStarted(main);
            if (started != null && courseId.equals(started.getStringExtra("courseId"))) {
                page = Robolectric.buildActivity(CourseDetailsActivity.class, started).setup();
                MeTab.settle();
                return page.get();
            }
        }
        throw new AssertionError("the home tab shows no course " + courseId);
    }

    private static void layout(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
    }

    /** Clicks the lesson's row (declining the pre-class test's offer) and waits till the page's player plays. */
    private static MediaPlayFragment play(CourseDetailsActivity page, int index) throws Exception {
        LessonsFragment lessons = null;
        for (int i = 0; i < 100 && lessons == null; i++) {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof LessonsFragment && ((LessonsFragment) f).getLessons() != null) {
                    lessons = (LessonsFragment) f;
                }
            }
            MeTab.settle();
        }
        RecyclerView rows = lessons.getView().findViewById(R.id.lessons);
        layout(rows);
        rows.findViewHolderForAdapterPosition(((BaseQuickAdapter) rows.getAdapter()).getHeaderLayoutCount() + index).itemView.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer instanceof MessageDialog && offer.isShowing()) {
            offer.findViewById(R.id.dialog_right_btn).performClick();
        }
        MediaPlayFragment player = (MediaPlayFragment) page.getSupportFragmentManager().findFragmentById(R.id.media_play_fragment);
        for (int i = 0; i < 300 && !player.mPlayerView.isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        assertTrue("the clicked lesson plays in the page", player.mPlayerView.isPlaying());
        return player;
    }

    /** The app's check of a lesson's progress against the server's (the homework page's "watched"): true once the server lists points the player reported. */
    private static Boolean watchedOnServer(String lessonId) throws Exception {
        final AtomicReference<Object> answer = new AtomicReference<>();
        ProgressManager.getInstance().fetchProgress(UserSession.getInstance().getUserId(), new String[] {lessonId}, new ProgressManager.ResultCallback() {
            @Override
            public void onError() {
                answer.set("error");
            }

            @Override
            public void onResult(boolean[] states) {
                answer.set(states[0]);
            }
        });
        for (int i = 0; i < 250 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the server answers: " + answer.get(), answer.get() instanceof Boolean);
        return (Boolean) answer.get();
    }

    @Test
    public void aLessonPlayedOnTheCoursePageReportsItsProgress() throws Exception {
        me = MeTab.open();
        // demo01 plays the second lesson of course 7001 (other tests' plays are reported the same way)
        CourseDetailsActivity course = openFromHome("7001");
        MediaPlayFragment player = play(course, 1);
        for (int i = 0; i < 20 && player.mPlayerView.getPosition() < 3000; i++) {
            MeTab.settle();
        }
        // leaving the page ends the play; its report goes out in the next batch
        page.pause();
        MeTab.settle();
        page.stop().destroy();
        page = null;
        // the app's report thread sends a batch 5 s (real time) after its first event
        boolean watched = false;
        for (long end = System.currentTimeMillis() + 30000; !watched && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
            watched = watchedOnServer("700102");
        }
        assertTrue("the server lists the played lesson as watched", watched);
    }

    /** Hands the reporter a batch of one played video point and waits for its answer: "uploaded" or "failed". */
    private static String report(BaseReporter reporter) throws Exception {
        MediaV2Event played = new MediaV2Event();
        played.type = "video";
        played.pointId = "3";
        played.extra.put("lesson_id", "700101");
        final AtomicReference<String> answer = new AtomicReference<>();
        reporter.onConnectivityChanged(true);
        reporter.upload(Collections.<Event>singletonList(played), new EventUploader.UploadCallback() {
            @Override
            public void onSuccess(List<? extends Event> events) {
                answer.set("uploaded");
            }

            @Override
            public void onFailure(List<? extends Event> events) {
                answer.set("failed");
            }
        });
        for (int i = 0; i < 250 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return answer.get();
    }

    @Test
    public void aLessonReportTheServerRefusesIsKeptToBeSentAgain() throws Exception {
        // no one is logged in, so the server refuses the report; the batch must come back as failed, to be kept and sent again
        assertEquals("failed", report(new LessonLearnReporter()));
    }

    @Test
    public void aTrainingReportTheServerRefusesIsKeptToBeSentAgain() throws Exception {
        // no one is logged in, so the server refuses the report; the batch must come back as failed, to be kept and sent again
        assertEquals("failed", report(new PsyTrainingReporter()));
    }
}
