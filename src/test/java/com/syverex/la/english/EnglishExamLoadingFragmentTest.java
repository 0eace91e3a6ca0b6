/*
 * Walks the English hub to an exam paper and checks its waiting dialog. The test taps the fifth
 * row of the real-practice list and starts the web page that the tap launches. The dialog's
 * progress stops at 95 with start disabled until the page reports through the JavaScript bridge
 * that its content has loaded. Progress then reaches 100 and start is enabled. Two polling helpers
 * run the main looper while real time passes so that worker results can arrive, and both give up
 * quietly at their deadline, leaving the following assertions to fail.
 */
package com.syverex.la.english;

import com.syverex.la.WithServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import com.syverex.la.framework.constants.StorageDirs;
import com.syverex.la.module.h5.base.bridge.JsBridge;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.syverex.la.h5.WebviewActivityTest;

/** A new exam paper waits for its audio and its page, then plays to the page. */
@RunWith(RobolectricTestRunner.class)
public class EnglishExamLoadingFragmentTest extends WithServer {

    private MeTab me;

    @After
    public void leave() throws Exception {
        me.close();
    }

    /** Runs the main looper, the clock held, until the worker's result shows (up to 10 s of real time). */
    private static void holdUntil(java.util.concurrent.Callable<Boolean> shown) throws Exception {
        // Runs only the work already queued, without moving the clock, and checks the condition
        // before each pass.
        for (long end = System.currentTimeMillis() + 10000; !shown.call() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** As {@link #holdUntil}, letting the clock run in steps shorter than the scripts' 50 ms spacing. */
    private static void runUntil(java.util.concurrent.Callable<Boolean> shown) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !shown.call() && System.currentTimeMillis() < end; ) {
            // Each pass moves the clock 10 ms, so work the app posts with a delay comes due
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(20);
        }
    }

    private static String bridgeCall(JsBridge bridge, String method, String params) {
        // The params are a JSON string nested inside JSON, so their quotes are escaped:
        // bridgeCall(b, "webContentLoadedAll", "{}") sends
        // {"method":"webContentLoadedAll","params":"{}"}.
        return bridge.call("{\"method\":\"" + method + "\",\"params\":\"" + params.replace("\"", "\\\"") + "\"}");
    }

    @Test
    public void theExamStartsOnceItsAudioAndPageAreReady() throws Exception {
        me = MeTab.open();
        EnglishTalkTrainingActivity english = EnglishTalkTrainingActivityTest.openHub(me);
        english.findViewById(R.id.ll_english_talk_go_true).performClick();
        EnglishRealPracticeActivity practice = me.start(EnglishRealPracticeActivity.class, MeTab.nextStarted(english));
        RecyclerView list = practice.findViewById(R.id.english_real_practice_list);
        // Scrolling and then laying out at a fixed 1080x1920 makes the list bind the row at
        // position 4, so findViewHolderForAdapterPosition can return it.
        list.scrollToPosition(4);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View exam = list.findViewHolderForAdapterPosition(4).itemView;
        long t = SystemClock.uptimeMillis();
        float x = exam.getLeft() + exam.getWidth() / 2f;
        float y = exam.getTop() + exam.getHeight() / 2f;
        // A down/up pair 50 ms apart at the row's centre goes through the list's own touch
        // handling, as a user's tap would.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        MeTab.settle();
        final WebviewActivityForEnglish page = me.start(WebviewActivityForEnglish.class, MeTab.nextStarted(practice));

        // The dialog is looked up by its tag, and the test keeps it to check later that it is
        // removed.
        final DialogFragment waiting = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("waitingEnglish");
        final View dialog = waiting.getDialog().getWindow().getDecorView();
        final ProgressBar progress = dialog.findViewById(R.id.progressBar);
        // the paper's first audio is fetched while the page is still loading: start stays off
        holdUntil(() -> progress.getProgress() == 95);
        assertEquals(95, progress.getProgress());
        assertFalse(dialog.findViewById(R.id.goStartBtn).isEnabled());
        File cache = StorageDirs.englishDir.getDirectory("");
        // The cache directory must hold at least one file, showing the first audio was saved
        // before the page finished loading.
        assertTrue(cache.getPath(), cache.list().length > 0);

        final android.webkit.WebView view = WebviewActivityTest.pageView(page.getWindow().getDecorView());
        // The test calls the object registered as "WebViewBridge" directly, in the way the page's
        // script would.
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("WebViewBridge");
        for (String event : new String[] {"english_enterExam", "english_startPlay"}) {
            // Both events get the callback onExam, and the activity answers each event by loading
            // a URL that names it, which the later checks read from the last loaded URL.
            bridgeCall(bridge, "registerEvent", "{\"eventName\":\"" + event + "\",\"callback\":\"onExam\"}");
        }
        bridgeCall(bridge, "webContentLoadedAll", "{}");
        holdUntil(() -> dialog.findViewById(R.id.goStartBtn).isEnabled());
        assertEquals(100, progress.getProgress());

        dialog.findViewById(R.id.goStartBtn).performClick();
        // the page hears that the exam begins, then that the paper's first audio plays
        runUntil(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).contains("english_enterExam"));
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().contains("english_enterExam"));
        // The dialog is removed only after the exam has begun.
        holdUntil(() -> !waiting.isAdded());
        assertFalse(waiting.isAdded());
        runUntil(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).contains("english_startPlay"));
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().contains("english_startPlay"));
        // Drains the remaining queued work before the activity is closed.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
