/*
 * Walks from the growth tab to a course's free lesson and checks PsychoLessonDetailActivity: the
 * media fragment starts playing, and a member's rating changes the shown good rate and disables
 * further rating. Waiting here idles the main looper and then sleeps 20 ms on each pass, so queued
 * main-thread tasks run while work on other threads gets real time. openFreeLesson fills main and
 * course, lessonOf reopens the lesson from that course screen, and every started controller goes
 * into opened for the teardown.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.fm.modules.home.GrowthTab;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailActivity;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise.PsychoAppraiseActivity;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.PsychoMediaPlayFragment;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The free lesson of a psychology course from the growth-station tab: it plays on its page, and the member rates it once. */
@RunWith(RobolectricTestRunner.class)
public class PsychoLessonDetailActivityTest extends WithServer {

    private ActivityController<MainActivity> main;
    /**
     * The course screen kept from openFreeLesson, so that a test can open its lesson a second
     * time.
     */
    private PsychoCourseDetailActivity course;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void leave() throws Exception {
        // Destroys the started screens newest first, since each is added at the front of opened,
        // and then main.
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        GrowthTab.settle(5);
        UserSession.getInstance().logout(false);
    }

    /** Waits (main clock held) for the screen the activity starts, and opens it. */
    private <T extends Activity> T start(Class<T> type, Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Up to 250 passes of idling plus a 20 ms sleep, about five seconds of real time.
        for (int i = 0; i < 250 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        opened.add(0, c);
        return c.get();
    }

    /** Waits (main clock held) until the view shows a child of this id with this text, and returns it. */
    private static View shown(View root, int id, String text) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // A RecyclerView is laid out on each pass, so that rows bound from newly arrived data
            // become findable children.
            if (root instanceof RecyclerView) {
                GrowthTab.layOut((RecyclerView) root);
            }
            for (View v : GrowthTab.withId(root, id, new ArrayList<View>())) {
                if (text.equals(((TextView) v).getText().toString())) {
                    return v;
                }
            }
        }
        // Reached only when no matching view showed on any pass.
        throw new AssertionError(text + " not shown");
    }

    /** From the growth-station tab: the course, then its free lesson on the phone's Wi-Fi; answers the lesson's page once it shows the lesson. */
    private PsychoLessonDetailActivity openFreeLesson() throws Exception {
        main = GrowthTab.open();
        // Pops and discards each intent that main recorded while opening, so that start later
        // takes the course screen's intent.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // started before, not asked for
        }
        FragmentTabHost host = main.get().findViewById(android.R.id.tabhost);
        Fragment growth = main.get().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        ((View) shown(growth.getView().findViewById(R.id.recycleList), R.id.item_pc_tv_title, "情绪管理七讲").getParent()).performClick();
        course = start(PsychoCourseDetailActivity.class, main.get());
        ConnectivityManager network = (ConnectivityManager) course.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is reported on the course screen's ConnectivityManager before
        // the free lesson is tapped.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return lessonOf(course);
    }

    /** Clicks the course's free lesson and answers its page once it shows the lesson. */
    private PsychoLessonDetailActivity lessonOf(PsychoCourseDetailActivity course) throws Exception {
        GrowthTab.rowOf(shown(course.findViewById(R.id.pccRv), R.id.itemPccTvName, "第1情绪从哪里来")).performClick();
        PsychoLessonDetailActivity lesson = start(PsychoLessonDetailActivity.class, course);
        // The lesson page counts as ready once its name view shows the lesson name; the search
        // starts from the root view of the page.
        shown(lesson.findViewById(R.id.tvLessonName).getRootView(), R.id.tvLessonName, "情绪从哪里来");
        return lesson;
    }

    @Test
    public void theFreeLessonPlaysOnItsPage() throws Exception {
        PsychoLessonDetailActivity lesson = openFreeLesson();
        PsychoMediaPlayFragment player = (PsychoMediaPlayFragment) lesson.getSupportFragmentManager().findFragmentById(R.id.mediaPlayFragment);
        // idleFor advances the main looper clock by 10 ms on each of up to 300 passes, so timed
        // player callbacks can run, while the sleep gives other threads time.
        for (int i = 0; i < 300 && !player.mPlayerView.isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        assertTrue("the lesson plays", player.mPlayerView.isPlaying());
    }

    @Test
    public void theMemberRatesTheLessonOnce() throws Exception {
        PsychoLessonDetailActivity lesson = openFreeLesson();
        // one member gave it three stars: no good score yet
        assertEquals("0%", ((TextView) lesson.findViewById(R.id.tvCommentRate)).getText().toString());
        lesson.findViewById(R.id.tvGrade).performClick();
        // The grade view starts the rating screen for a result, so its intent comes from the
        // for-result queue and not from the plain one.
        ShadowActivity.IntentForResult asked = shadowOf(lesson).getNextStartedActivityForResult();
        assertEquals(PsychoAppraiseActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The rating screen is built from the very intent that the lesson asked with.
        ActivityController<PsychoAppraiseActivity> rate = Robolectric.buildActivity(PsychoAppraiseActivity.class, asked.intent).setup();
        opened.add(0, rate);
        // four stars, sent
        ((ViewGroup) rate.get().findViewById(R.id.appraiseStar)).getChildAt(3).performClick();
        rate.get().findViewById(R.id.appraiseSubmit).performClick();
        // Waits until the rating screen finishes itself after submitting; its result code must
        // then be RESULT_OK.
        for (int i = 0; i < 250 && !rate.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(rate.get()).getResultCode());
        // Hands the rating screen's result intent back to the lesson, since separately built
        // activities do not pass results to each other on their own.
        shadowOf(lesson).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(rate.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // the lesson's new good rate shows, and it cannot be rated again
        assertEquals("50%", ((TextView) lesson.findViewById(R.id.tvCommentRate)).getText().toString());
        assertFalse(lesson.findViewById(R.id.tvGrade).isEnabled());
        // opened again, the page has the stored score: still not to be rated
        PsychoLessonDetailActivity again = lessonOf(course);
        assertEquals("50%", ((TextView) again.findViewById(R.id.tvCommentRate)).getText().toString());
        assertFalse(again.findViewById(R.id.tvGrade).isEnabled());
    }
}
