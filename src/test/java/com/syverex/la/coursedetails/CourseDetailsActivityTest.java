package com.syverex.la.coursedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syverex.la.WithServer;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment;
import com.syverex.la.coursedetails.lessons.LessonsFragment;
import com.syverex.la.coursedetails.lessons.LessonsWrapper;
import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.framework.view.dialog.MessageDialog;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.lesson.HasBuyedLessonsActivity;
import com.syverex.la.lesson.HasBuyedRecordLessonFragment;
import com.syverex.la.lesson.entity.CourseItemEntity;
import com.syverex.la.main.modules.video.VideoSettings;
import com.syverex.la.module.h5.base.bridge.JsBridge;
import com.tencent.smtt.sdk.WebView;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.checkmodule.checkactivity.CheckAnalysisActivity;
import com.valvotro.opencourse.checkmodule.checkactivity.CheckAnswerActivity;
import com.valvotro.opencourse.checkmodule.checkactivity.CheckReportActivity;
import com.valvotro.opencourse.entity.AnswerAnalysisEntity;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.TestOnClassActivity;
import com.valvotro.opencourse.ui.activity.TestOnClassAnalysisActivity;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** A course of the home tab or of the bought courses opens its page and lists its lessons from the server; a lesson plays in the page and full screen, where another is picked from the playlist, and resumes where it was left; a course is collected and shared; a lesson's chest quiz is answered at its time; a lesson is rated once and goes on to the next at its end; the pre-class test is offered before a lesson, scored, and its report and analysis open. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest extends WithServer {

    @Before
    public void onTheOlderStacksPort() throws Exception {
        serveOnTheOlderStacksPort();
    }

    /**
     * The app's preference facade keeps the store ("share_data") of the JVM's first application,
     * while the older request stack (H, which sends the test's answers) reads this test's
     * application's: the facade takes this test's store, as in the app's one process.
     */
    @Before
    public void onePreferenceStore() throws Exception {
        kept = PrefsFacade.class.getDeclaredField("spScheduler");
        kept.setAccessible(true);
        keptStore = kept.get(null);
        kept.set(null, PrefsStore.open(RuntimeEnvironment.getApplication(), "share_data"));
    }

    private java.lang.reflect.Field kept;
    private Object keptStore;

    private MeTab me;
    private Boolean playOnMobile;
    private final List<ActivityController<CourseDetailsActivity>> pages = new ArrayList<>();

    @After
    public void leave() throws Exception {
        try {
            close();
        } finally {
            kept.set(null, keptStore);
            if (playOnMobile != null) {
                VideoSettings.getInstance().setVideoPlaySwitch(playOnMobile);
            }
        }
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

    /** Taps the row of the course in the "me" tab's bought courses and opens the course page it starts. */
    private CourseDetailsActivity openBought(String name) throws Exception {
        HasBuyedLessonsActivity bought = me.start(HasBuyedLessonsActivity.class, me.click(R.id.fun_list_bought_courses));
        RecyclerView list = null;
        for (Fragment f : bought.getSupportFragmentManager().getFragments()) {
            if (f instanceof HasBuyedRecordLessonFragment) {
                list = f.getView().findViewById(R.id.listView);
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<?> courses = ((BaseQuickAdapter) list.getAdapter()).getData();
        for (int i = 0; i < courses.size(); i++) {
            if (name.equals(((CourseItemEntity) courses.get(i)).name) && ((CourseItemEntity) courses.get(i)).getItemType() != 0) {
                View row = list.findViewHolderForAdapterPosition(i + ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount()).itemView;
                long t = SystemClock.uptimeMillis();
                float x = row.getLeft() + row.getWidth() / 2f;
                float y = row.getTop() + row.getHeight() / 2f;
                list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                Intent started = MeTab.nextStarted(bought);
                assertEquals(CourseDetailsActivity.class.getName(), started.getComponent().getClassName());
                ActivityController<CourseDetailsActivity> c = Robolectric.buildActivity(CourseDetailsActivity.class, started).setup();
                pages.add(0, c);
                MeTab.settle();
                return c.get();
            }
        }
        throw new AssertionError("no bought course " + name);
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
    private static MediaPlayFragment play(CourseDetailsActivity page, int index, long pastMs) throws Exception {
        return play(page, index, pastMs, false);
    }

    private static MediaPlayFragment play(CourseDetailsActivity page, int index, long pastMs, boolean resumed) throws Exception {
        LessonsFragment lessons = lessons(page);
        RecyclerView rows = lessons.getView().findViewById(R.id.lessons);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        int headers = ((BaseQuickAdapter) rows.getAdapter()).getHeaderLayoutCount();
        rows.findViewHolderForAdapterPosition(headers + index).itemView.performClick();
        // while the course's pre-class test is not done, the page offers it first: declined, the lesson plays
        Dialog offer = preClassOffer();
        if (offer != null) {
            offer.findViewById(R.id.dialog_right_btn).performClick();
        }
        MediaPlayFragment player = (MediaPlayFragment) page.getSupportFragmentManager().findFragmentById(R.id.media_play_fragment);
        // the page reads the saved position on a worker thread in real time and seeks to it 50 ms
        // after the player is made: the clock stands till the position has been read
        String hint = page.getString(R.string.str_notic_to_last_play_time);
        for (int i = 0; resumed && i < 1000 && !ShadowToast.showedToast(hint); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("a resumed lesson says so", !resumed || ShadowToast.showedToast(hint));
        // small steps while the lesson starts
        for (int i = 0; i < 300 && !player.mPlayerView.isPlaying(); i++) {
            step();
        }
        for (int i = 0; i < 20; i++) {
            step();
        }
        for (int i = 0; i < 20 && player.mPlayerView.getPosition() <= pastMs; i++) {
            MeTab.settle();
        }
        assertTrue("the clicked lesson plays in the page", player.mPlayerView.isPlaying());
        return player;
    }

    @Test
    public void aCourseOfTheHomeTabListsItsLessonsAndALessonPlaysInlineAndFullScreenAndResumes() throws Exception {
        // lessons may play over mobile data (the settings' switch): the page's player then checks
        // for a rating before it loads a lesson, where it once loaded each lesson twice
        playOnMobile = VideoSettings.getInstance().getVideoPlaySwitch();
        VideoSettings.getInstance().setVideoPlaySwitch(true);
        me = MeTab.open();
        CourseDetailsActivity page = openFromHome("7001");
        // demo01 bought course 7001, which has three lessons on the stand-in
        assertEquals(3, lessons(page).getLessons().size());
        MediaPlayFragment player = play(page, 1, 2000);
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
        // only this page's hint counts
        ShadowToast.reset();
        player = play(page, 1, 10000, true);
        long resumed = player.mPlayerView.getPosition();
        assertTrue("resumes at " + left + ", not at " + resumed, resumed >= left);
    }

    /**
     * A course of the home tab not bought (demo02, grade 8) shows its unbought header with its name,
     * teacher, price and learners; its free lesson, whose token has run out, plays on the token the server renews.
     */
    @Test
    public void aCourseNotBoughtShowsItsPriceAndItsFreeLessonPlaysOnARenewedToken() throws Exception {
        me = MeTab.open("demo02", "654321");
        CourseDetailsActivity page = openFromHome("8001");
        View header = page.findViewById(R.id.enroll_paid_course);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("长度和时间的测量", ((TextView) header.findViewById(R.id.tv_course_title)).getText().toString());
        assertEquals(page.getString(R.string.str_course_price, "69"), ((TextView) header.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(page.getString(R.string.str_course_look_num, "1400"), ((TextView) header.findViewById(R.id.tv_scan_num)).getText().toString());
        assertEquals(2, lessons(page).getLessons().size());
        MediaPlayFragment player = play(page, 0, 1000);
        assertEquals("800101", player.getPlayingLessonId());
        assertTrue("position advances", player.mPlayerView.getPosition() > 1000);
        header.findViewById(R.id.tv_portrait_unbuy_back).performClick();
        assertTrue(page.isFinishing());
    }

    /** Full screen, the player's playlist lists the course's lessons beside the video; a lesson picked there plays and the list closes. */
    @Test
    public void aLessonIsPickedFromTheFullScreenPlaylist() throws Exception {
        me = MeTab.open();
        CourseDetailsActivity page = openFromHome("7001");
        MediaPlayFragment player = play(page, 1, 0);
        player.mPlayerView.findViewById(R.id.kpvc_fullscreen).performClick();
        RuntimeEnvironment.setQualifiers("+land");
        pages.get(0).configurationChange(page.getResources().getConfiguration());
        try {
            player.mPlayerView.getTopToolbar().getMenu().performIdentifierAction(R.id.action_playlist, 0);
            MeTab.settle();
            Fragment playlist = page.getSupportFragmentManager().findFragmentByTag("right_side_playlist");
            assertNotNull("the playlist shows", playlist);
            RecyclerView rows = playlist.getView().findViewById(R.id.lessons);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 20000);
            assertEquals(3, rows.getAdapter().getItemCount() - ((BaseQuickAdapter) rows.getAdapter()).getHeaderLayoutCount());
            rows.findViewHolderForAdapterPosition(((BaseQuickAdapter) rows.getAdapter()).getHeaderLayoutCount() + 2).itemView.performClick();
            for (int i = 0; i < 50 && !("700103".equals(player.getPlayingLessonId()) && player.mPlayerView.isPlaying()); i++) {
                // while the course's pre-class test is not done, the lesson is offered it first: declined
                Dialog offer = preClassOffer();
                if (offer != null) {
                    offer.findViewById(R.id.dialog_right_btn).performClick();
                }
                MeTab.settle();
            }
            assertEquals("700103", player.getPlayingLessonId());
            assertTrue("the picked lesson plays", player.mPlayerView.isPlaying());
            assertNull("the playlist closes", page.getSupportFragmentManager().findFragmentByTag("right_side_playlist"));
        } finally {
            RuntimeEnvironment.setQualifiers("+port");
            pages.get(0).configurationChange(page.getResources().getConfiguration());
        }
    }

    /** A course of the "me" tab's bought courses opens its page, where the buyer's lessons are all open to play. */
    @Test
    public void aBoughtCourseOpensFromTheBoughtList() throws Exception {
        me = MeTab.open();
        CourseDetailsActivity page = openBought("七年级数学：有理数");
        assertEquals("5001", page.getIntent().getStringExtra("courseId"));
        List<LessonsWrapper.Lesson> bought = lessons(page).getLessons();
        assertEquals(2, bought.size());
        assertTrue("lessons of a bought course are bought", bought.get(0).hasBought && bought.get(1).hasBought);
    }

    /** At the time of a lesson's chest quiz the lesson stops and the quiz shows full screen; the right answer is scored by the server and wins the quiz's diamonds, then the quiz closes and the lesson plays on. */
    @Test
    public void aChestQuizIsOfferedAtItsTimeAndScored() throws Exception {
        me = MeTab.open();
        // the first lesson of the bought course 5001 has a chest quiz at 8 s; B is right, worth 2 diamonds
        CourseDetailsActivity page = openBought("七年级数学：有理数");
        MediaPlayFragment player = play(page, 0, 0);
        Fragment quiz = null;
        for (int i = 0; i < 50 && (quiz = page.getSupportFragmentManager().findFragmentByTag("QuizViewFragment")) == null; i++) {
            MeTab.settle();
        }
        assertNotNull("the chest quiz is offered", quiz);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertFalse("the lesson waits", player.mPlayerView.isPlaying());
        ((RadioButton) quiz.getView().findViewById(R.id.answerB)).performClick();
        assertFalse("one answer per quiz: the answer is no longer to be viewed", quiz.getView().findViewById(R.id.viewAnswer).isEnabled());
        String won = String.format(page.getString(R.string.trainer_formatter_gem_gained), 2);
        boolean shown = false;
        for (int i = 0; i < 50 && !shown; i++) {
            MeTab.settle();
            for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                TextView content = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.content);
                shown |= content != null && won.contentEquals(content.getText());
            }
        }
        assertTrue("the right answer wins its diamonds", shown);
        for (int i = 0; i < 20 && !(page.getSupportFragmentManager().findFragmentByTag("QuizViewFragment") == null && player.mPlayerView.isPlaying()); i++) {
            MeTab.settle();
        }
        assertNull("the quiz closes", page.getSupportFragmentManager().findFragmentByTag("QuizViewFragment"));
        assertTrue("the lesson plays on", player.mPlayerView.isPlaying());
    }

    /** A lesson's web-page quiz shows the server's question page, which reads the quiz's question and options from the app; the answer picked is taken by the server, then the quiz closes and the lesson plays on. */
    @Test
    public void aWebPageQuizShowsItsQuestionPageAndIsAnswered() throws Exception {
        me = MeTab.open();
        // the second lesson of the bought course 5001 has a web-page quiz at 5 s; A (-2) is right
        CourseDetailsActivity page = openBought("七年级数学：有理数");
        MediaPlayFragment player = play(page, 1, 0);
        Fragment quiz = null;
        for (int i = 0; i < 50 && (quiz = page.getSupportFragmentManager().findFragmentByTag("QuizViewFragment")) == null; i++) {
            MeTab.settle();
        }
        assertNotNull("the quiz is offered", quiz);
        MeTab.settle();
        android.webkit.WebView question = webView(quiz.getView());
        String url = shadowOf(question).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "/static/studyexercise/question/index.html"));
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        // as the page asks for its quiz
        JsBridge bridge = (JsBridge) shadowOf(question).getJavascriptInterface("WebViewBridge");
        JsonObject asked = JsonParser.parseString(bridge.call("{\"method\":\"getInteractiveQuestion\"}")).getAsJsonObject();
        assertEquals(0, asked.get("code").getAsInt());
        assertEquals("<p>下列各数中，哪个是负数？</p>", asked.getAsJsonObject("data").get("content").getAsString());
        assertEquals("[\"A.-2\",\"B.0\",\"C.3\"]", asked.getAsJsonObject("data").get("options").getAsString());
        ((RadioButton) quiz.getView().findViewById(R.id.answerA)).performClick();
        String taken = page.getString(R.string.trainer_toast_submit_success);
        for (int i = 0; i < 50 && !ShadowToast.showedToast(taken); i++) {
            MeTab.settle();
        }
        assertTrue("the server takes the answer", ShadowToast.showedToast(taken));
        for (int i = 0; i < 20 && !(page.getSupportFragmentManager().findFragmentByTag("QuizViewFragment") == null && player.mPlayerView.isPlaying()); i++) {
            MeTab.settle();
        }
        assertNull("the quiz closes", page.getSupportFragmentManager().findFragmentByTag("QuizViewFragment"));
        assertTrue("the lesson plays on", player.mPlayerView.isPlaying());
    }

    /** A link of the quiz's question page to the app's own site opens in the quiz; a link to another site opens in the browser. */
    @Test
    public void aWebPageQuizOpensOtherSitesInTheBrowser() throws Exception {
        me = MeTab.open();
        CourseDetailsActivity page = openBought("七年级数学：有理数");
        play(page, 1, 0);
        Fragment quiz = null;
        for (int i = 0; i < 50 && (quiz = page.getSupportFragmentManager().findFragmentByTag("QuizViewFragment")) == null; i++) {
            MeTab.settle();
        }
        assertNotNull("the quiz is offered", quiz);
        MeTab.settle();
        android.webkit.WebView question = webView(quiz.getView());
        while (shadowOf(page).getNextStartedActivity() != null) {
        }
        String own = StubServer.baseUrl() + "/static/studyexercise/question/index.html?step=2";
        assertTrue(shadowOf(question).getWebViewClient().shouldOverrideUrlLoading(question, own));
        assertEquals(own, shadowOf(question).getLastLoadedUrl());
        String other = "https://www.example.org/help.html";
        assertTrue(shadowOf(question).getWebViewClient().shouldOverrideUrlLoading(question, other));
        assertEquals("the quiz stays on its own page", own, shadowOf(question).getLastLoadedUrl());
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertNotNull("the other site opens in the browser", browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getDataString());
    }

    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** Waits till the page's collect button reads the given text (the server's answer is in). */
    private static TextView collectReads(CourseDetailsActivity page, int text) throws Exception {
        TextView collect = page.findViewById(R.id.tv_course_collect);
        for (int i = 0; i < 20 && !collect.getText().toString().equals(page.getString(text)); i++) {
            MeTab.settle();
        }
        assertEquals(page.getString(text), collect.getText().toString());
        return collect;
    }

    /** A course is collected from its page and the server keeps it so; clicked again, it is no longer collected. */
    @Test
    public void aCourseIsCollectedAndUncollected() throws Exception {
        me = MeTab.open();
        CourseDetailsActivity page = openFromHome("7001");
        collectReads(page, R.string.str_collect).performClick();
        collectReads(page, R.string.str_collected);
        close();

        me = MeTab.open();
        page = openFromHome("7001");
        collectReads(page, R.string.str_collected).performClick();
        collectReads(page, R.string.str_collect);
        close();

        me = MeTab.open();
        collectReads(openFromHome("7001"), R.string.str_collect);
    }

    /** The page's share button opens the share sheet; a target whose app is not installed (WeChat) says so, and the sheet closes. */
    @Test
    public void aCourseIsSharedFromItsPage() throws Exception {
        me = MeTab.open();
        CourseDetailsActivity page = openFromHome("7001");
        lessons(page);
        page.findViewById(R.id.tv_course_share).performClick();
        MeTab.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the share sheet shows", sheet != null && sheet.isShowing() && sheet.findViewById(R.id.qq_share) != null);
        sheet.findViewById(R.id.weixin_share).performClick();
        MeTab.settle();
        assertTrue(ShadowToast.showedToast("您未安装微信"));
        assertTrue("the sheet closes", !sheet.isShowing());
    }

    /** A lesson played to its end goes on to the course's next lesson (no post-class quiz is set for it). */
    @Test
    public void aLessonPlayedToItsEndGoesOnToTheNext() throws Exception {
        me = MeTab.open();
        CourseDetailsActivity page = openFromHome("7001");
        MediaPlayFragment player = play(page, 1, 0);
        drag(player, 99);
        for (int i = 0; i < 50 && !("700103".equals(player.getPlayingLessonId()) && player.mPlayerView.isPlaying()); i++) {
            // while the course's pre-class test is not done, the next lesson is offered it first: declined
            Dialog offer = preClassOffer();
            if (offer != null) {
                offer.findViewById(R.id.dialog_right_btn).performClick();
            }
            MeTab.settle();
        }
        assertEquals("700103", player.getPlayingLessonId());
        assertTrue("the next lesson plays", player.mPlayerView.isPlaying());
    }

    /** At the time of a lesson's in-class question the page pauses and offers it; answered, the server scores it and its analysis opens, and it is not offered again. */
    @Test
    public void anInClassQuestionIsOfferedAtItsTimeAndScored() throws Exception {
        me = MeTab.open();
        // the first lesson of course 7001 asks a question at 3 s
        CourseDetailsActivity page = openFromHome("7001");
        MediaPlayFragment player = play(page, 0, 0);
        Dialog offer = null;
        for (int i = 0; i < 50 && (offer = inClassOffer(page)) == null; i++) {
            MeTab.settle();
        }
        assertNotNull("the in-class question is offered", offer);
        assertTrue("the lesson waits", player.mPlayerView.getPosition() > 3000 && !player.mPlayerView.isPlaying());
        offer.findViewById(R.id.dialog_left_btn).performClick();
        TestOnClassActivity question = me.start(TestOnClassActivity.class, MeTab.nextStarted(page));
        GridView grid = question.findViewById(R.id.gv_select);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, grid.getItemIdAtPosition(1));
        MeTab.settle();
        question.findViewById(R.id.ll_commit).performClick();
        Intent analysisStarted = null;
        for (int i = 0; i < 50 && (analysisStarted = MeTab.nextStarted(question)) == null; i++) {
            MeTab.settle();
        }
        TestOnClassAnalysisActivity analysis = me.start(TestOnClassAnalysisActivity.class, analysisStarted);
        assertTrue(((AnswerAnalysisEntity) analysisStarted.getSerializableExtra("KEY_TEST_ONCLASS_ANALYSIS_DATA")).isCorrect);
        assertEquals("/1", ((TextView) analysis.findViewById(R.id.tv_test_num)).getText().toString());
        close();

        // opened again, the answered question is not offered at its time
        me = MeTab.open();
        page = openFromHome("7001");
        player = play(page, 0, 5000);
        assertTrue("played past the question", player.mPlayerView.getPosition() > 5000);
        assertNull("an answered question is not offered again", inClassOffer(page));
    }

    /** The page's offer of an in-class question, when one shows. */
    private static Dialog inClassOffer(CourseDetailsActivity page) {
        Dialog d = preClassOffer();
        return d != null && page.getString(R.string.coursedetails_content_onclass_test).equals(((TextView) d.findViewById(R.id.dialog_msg)).getText().toString()) ? d : null;
    }

    /** The page's offer of the pre-class test, when one shows. */
    private static Dialog preClassOffer() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof MessageDialog && d.isShowing() ? d : null;
    }

    /** Picks the options (by their place) on the question at the test's page. */
    private static void pick(ViewPager pager, int page, int... options) throws Exception {
        pager.setCurrentItem(page);
        MeTab.settle();
        Fragment question = (Fragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, page);
        GridView grid = question.getView().findViewById(R.id.gv_select);
        for (int o : options) {
            grid.performItemClick(grid.getAdapter().getView(o, null, grid), o, grid.getItemIdAtPosition(o));
        }
    }

    /** A lesson of a course whose pre-class test is not done offers the test; it is answered, scored by the server, its accuracy shows above the lessons, and lessons are no longer held by the offer; the test's report opens and its analysis pages through the questions with the server's answers. */
    @Test
    public void thePreClassTestIsOfferedBeforeALessonAndScored() throws Exception {
        me = MeTab.open();
        CourseDetailsActivity page = openFromHome("7001");
        RecyclerView rows = lessons(page).getView().findViewById(R.id.lessons);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        int headers = ((BaseQuickAdapter) rows.getAdapter()).getHeaderLayoutCount();
        rows.findViewHolderForAdapterPosition(headers).itemView.performClick();
        Dialog offer = preClassOffer();
        assertNotNull("the pre-class test is offered before the lesson", offer);
        offer.findViewById(R.id.dialog_left_btn).performClick();
        Intent started = MeTab.nextStarted(page);
        CheckAnswerActivity test = me.start(CheckAnswerActivity.class, started);
        ViewPager pager = test.findViewById(R.id.vp_check);
        for (int i = 0; i < 50 && (pager.getAdapter() == null || pager.getAdapter().getCount() < 3); i++) {
            MeTab.settle();
        }
        // single choice: A (right); multiple choice: A and B of A, B, D (wrong); true or false: true (right)
        pick(pager, 0, 0);
        pick(pager, 1, 0, 1);
        pager.setCurrentItem(2);
        MeTab.settle();
        ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, 2)).getView().findViewById(R.id.ll_true).performClick();
        // one click at a time: the screen's click handlers take the next click once the main thread has run
        MeTab.settle();
        test.findViewById(R.id.ll_commit).performClick();
        ShadowActivity shadow = shadowOf(test);
        for (int i = 0; i < 50 && shadow.getResultIntent() == null; i++) {
            MeTab.settle();
        }
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("67", shadow.getResultIntent().getStringExtra(CheckAnswerActivity.EXTRA_ACCURACY));
        // The report of this test opens; its analysis is asked of the server by the report's batch
        CheckReportActivity report = me.start(CheckReportActivity.class, MeTab.nextStarted(test));
        // the report's page asks, from the web view's own thread, for the analysis at its question 2
        Object reportBridge = shadowOf(webView(report.findViewById(R.id.wv_report))).getJavascriptInterface("kklAnswerResult");
        java.lang.reflect.Method skipToAnalysis = reportBridge.getClass().getMethod("skipToAnalysis", int.class);
        skipToAnalysis.setAccessible(true);
        java.util.concurrent.FutureTask<Object> script = new java.util.concurrent.FutureTask<>(() -> skipToAnalysis.invoke(reportBridge, 2));
        new Thread(script).start();
        script.get();
        Intent atQuestion = null;
        for (int i = 0; i < 50 && (atQuestion = MeTab.nextStarted(report)) == null; i++) {
            MeTab.settle();
        }
        assertEquals(1, atQuestion.getIntExtra("TEST_REPORT_TO_ANSWER_ANALYSIS_INDEX", -1));
        report.findViewById(R.id.test_report_check_tv).performClick();
        Intent analysisStarted = null;
        for (int i = 0; i < 50 && (analysisStarted = MeTab.nextStarted(report)) == null; i++) {
            MeTab.settle();
        }
        CheckAnalysisActivity analysis = me.start(CheckAnalysisActivity.class, analysisStarted);
        assertEquals("/3", ((TextView) analysis.findViewById(R.id.tv_test_num)).getText().toString());
        ViewPager questions = analysis.findViewById(R.id.vp_check);
        questions.setCurrentItem(1);
        MeTab.settle();
        assertEquals("2", ((TextView) analysis.findViewById(R.id.tv_test_current_num)).getText().toString());
        WebView answer = ((Fragment) ((FragmentPagerAdapter) questions.getAdapter()).instantiateItem(questions, 1)).getView().findViewById(R.id.wv_check_analysis);
        assertTrue(answer.getUrl(), answer.getUrl().endsWith("/static/test/q2.html?answer=ABD"));
        shadowOf(page).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        MeTab.settle();
        TextView accuracy = ((BaseQuickAdapter) rows.getAdapter()).getHeaderLayout().findViewById(R.id.tv_test_accuracy);
        assertTrue(accuracy.getText().toString(), accuracy.getText().toString().contains("67"));
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        rows.findViewHolderForAdapterPosition(headers).itemView.performClick();
        assertNull("a done test is not offered again", preClassOffer());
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

    /** Near a lesson's end the page asks for a rating; the rating is sent to the server, which then lists the lesson as rated: it is not asked for again and the comment list shows it commented. */
    @Test
    public void aLessonNearItsEndIsRatedOnce() throws Exception {
        me = MeTab.open();
        CourseDetailsActivity page = openFromHome("7001");
        Intent appraise = seekNearEndForRating(page, play(page, 2, 0));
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
        assertNull("a rated lesson is not offered for rating again", seekNearEndForRating(page, play(page, 2, 0)));

        // the last tab's comment button lists the lessons from the server, the rated one as commented
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        MeTab.settle();
        View comment = page.findViewById(R.id.tv_comment);
        assertEquals(View.VISIBLE, comment.getVisibility());
        comment.performClick();
        Fragment dialog = null;
        for (int i = 0; i < 20 && (dialog = page.getSupportFragmentManager().findFragmentByTag("CommentListDialog")) == null; i++) {
            MeTab.settle();
        }
        assertNotNull("the comment list shows", dialog);
        RecyclerView list = dialog.getView().findViewById(R.id.commentRcv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            TextView state = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.courseGoComment);
            assertEquals(page.getString(i == 2 ? R.string.btn_text_have_commented : R.string.btn_text_go_comment), state.getText().toString());
        }
    }

    /** The comment list pauses the playing lesson; closed with the phone's back key, the lesson plays on. */
    @Test
    public void theCommentListClosedByTheBackKeyResumesTheLesson() throws Exception {
        me = MeTab.open();
        CourseDetailsActivity page = openFromHome("7001");
        MediaPlayFragment player = play(page, 1, 0);
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        MeTab.settle();
        page.findViewById(R.id.tv_comment).performClick();
        Fragment dialog = null;
        for (int i = 0; i < 20 && (dialog = page.getSupportFragmentManager().findFragmentByTag("CommentListDialog")) == null; i++) {
            MeTab.settle();
        }
        assertNotNull("the comment list shows", dialog);
        assertFalse("the comment list pauses the lesson", player.mPlayerView.isPlaying());
        ((android.support.v4.app.DialogFragment) dialog).getDialog().onBackPressed();
        MeTab.settle();
        assertTrue("the lesson plays on", player.mPlayerView.isPlaying());
    }
}
