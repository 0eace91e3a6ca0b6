/*
 * Opens a psychology course from the growth tab, or directly by its commodity id, and checks
 * PsychoCourseDetailActivity: its title, keeping it as a favourite, and which lessons open while
 * the course is unbought. Each screen is started from the intent that the previous one recorded,
 * through the start helper, which checks the target class and keeps the controller in opened. Most
 * steps poll, with a short settle pass followed by a look at the views or the next started intent,
 * up to 50 times, because course and lesson data reach the screens asynchronously.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail;

import com.syverex.la.WithServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.syverex.la.fm.modules.home.GrowthTab;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** A psychology course from the growth-station tab: kept as a favourite, its lessons, only the free one opening while unbought. */
@RunWith(RobolectricTestRunner.class)
public class PsychoCourseDetailActivityTest extends WithServer {

    private ActivityController<MainActivity> main;
    /**
     * Controllers of the screens started by start, kept newest first so that the teardown destroys
     * each screen before the one that started it.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void leave() throws Exception {
        // Destroys the started screens newest first, then main if the test opened it.
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        GrowthTab.settle(5);
        UserSession.getInstance().logout(false);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        // Fails early when the recorded intent targets a screen other than the expected one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        // Inserted at index 0 so that the list stays newest first.
        opened.add(0, c);
        GrowthTab.settle(10);
        return c.get();
    }

    /** The row of the list whose name view shows this text, or null. */
    private static View row(RecyclerView list, int nameId, String name) {
        for (View v : GrowthTab.withId(GrowthTab.layOut(list), nameId, new ArrayList<View>())) {
            if (name.equals(((TextView) v).getText().toString())) {
                // Returns the whole row that holds the matching name view, so that a click lands
                // on the row rather than on the label alone.
                return GrowthTab.rowOf(v);
            }
        }
        return null;
    }

    /** The screen the activity started, which the router may hand over a moment later. */
    private static Intent nextStarted(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call consumes one; up to
        // 50 settle passes are tried before null is returned.
        for (int i = 0; i < 50 && next == null; i++) {
            GrowthTab.settle(1);
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aCourseIsKeptAsFavouriteAndOpensOnlyItsFreeLesson() throws Exception {
        main = GrowthTab.open();
        // Each call pops one recorded intent. The loop drains every screen that main started
        // during its own setup, so nextStarted later sees only the course.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // started before, not asked for
        }
        // the tab's psychology courses come in from the stand-in on a worker thread
        View course = null;
        for (int i = 0; i < 50 && course == null; i++) {
            GrowthTab.settle(1);
            FragmentTabHost host = main.get().findViewById(android.R.id.tabhost);
            Fragment growth = main.get().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
            // The list is laid out again on each pass, since rows only exist once the adapter has
            // the courses; the course row is the title view's parent.
            for (View v : GrowthTab.withId(GrowthTab.layOut((RecyclerView) growth.getView().findViewById(R.id.recycleList)),
                    R.id.item_pc_tv_title, new ArrayList<View>())) {
                if ("情绪管理七讲".equals(((TextView) v).getText().toString())) {
                    course = (View) v.getParent();
                }
            }
        }
        course.performClick();
        PsychoCourseDetailActivity detail = start(PsychoCourseDetailActivity.class, nextStarted(main.get()));
        // the catalogue page comes up with the course's lessons
        RecyclerView lessons = null;
        // Waits until the lesson list exists and shows the first lesson's row, for up to 50
        // passes.
        for (int i = 0; i < 50 && (lessons == null || row(lessons, R.id.itemPccTvName, "第1情绪从哪里来") == null); i++) {
            GrowthTab.settle(1);
            lessons = detail.findViewById(R.id.pccRv);
        }
        // kept among the member's favourites
        detail.findViewById(R.id.pcaVCollect).performClick();
        // The collect label changes to the collected text once the request completes, so it is
        // polled for up to 50 passes.
        for (int i = 0; i < 50 && !detail.getString(R.string.psy_course_collected).equals(text(detail, R.id.pcaTvCollect)); i++) {
            GrowthTab.settle(1);
        }
        assertEquals(detail.getString(R.string.psy_course_collected), text(detail, R.id.pcaTvCollect));
        // the course is not bought: its paid lesson is refused, its free lesson opens
        row(lessons, R.id.itemPccTvName, "第2和愤怒相处").performClick();
        // The paid lesson only shows the unpurchased toast and starts no screen.
        assertEquals(detail.getString(R.string.psy_course_unpurchased), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        // on the phone's Wi-Fi
        ConnectivityManager network = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is reported through the ConnectivityManager shadow before the
        // free lesson is tapped.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        row(lessons, R.id.itemPccTvName, "第1情绪从哪里来").performClick();
        Intent lesson = shadowOf(detail).getNextStartedActivity();
        assertEquals(PsychoLessonDetailActivity.class.getName(), lesson.getComponent().getClassName());
        // The lesson's id travels as a long extra; a missing extra reads as the default 0, and the
        // check fails.
        assertEquals(9101L, lesson.getLongExtra("lessonId", 0));
    }

    @Test
    public void theCourseShowsItsTitle() throws Exception {
        // Logs in directly instead of opening the growth tab, so main stays null and the teardown
        // skips it.
        GrowthTab.logInWithPlayer();
        // as a row of the course list opens it
        PsychoCourseDetailActivity detail = start(PsychoCourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PsychoCourseDetailActivity.class).putExtra("psychoCourseCommodityId", "901"));
        // The title view starts empty and is filled once the course arrives, so it is polled for
        // up to 50 passes.
        for (int i = 0; i < 50 && text(detail, R.id.pcdTvCourseTitle).isEmpty(); i++) {
            GrowthTab.settle(1);
        }
        assertEquals("情绪管理七讲", text(detail, R.id.pcdTvCourseTitle));
    }
}
