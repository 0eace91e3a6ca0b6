/*
 * Runs the real first-launch path under Robolectric with native graphics. The splash activity
 * starts the guide, and the guide's button finishes with RESULT_OK. That result, passed back to
 * the splash, makes it start the login activity. waitForStarted advances the main looper in steps
 * until an activity asks to start another. show lays out each screen at 720×1280 and saves it as a
 * PNG. Every activity built here is passed through screens.keep, and leave closes screens after
 * each test.
 */
package com.syverex.la;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.main.modules.splash.GuideActivity;
import com.syverex.la.main.modules.splash.SplashActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.fragment.personalcenter.MeTab;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start: the real application from the manifest, then the launcher activity and
 * the screens it leads to, against the server stand-in on this machine. Writes a PNG of each
 * screen to target/screens/ and prints which activity shows at each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends WithServer {

    /**
     * Each test gets its own instance, and every activity built in the test goes through it.
     */
    private final MeTab screens = new MeTab();

    @After
    public void leave() throws Exception {
        screens.close();
    }

    @Test
    public void firstRunGoesFromSplashThroughGuideToLogin() throws Exception {
        SplashActivity splash = screens.keep(Robolectric.buildActivity(SplashActivity.class).setup());
        show(splash);
        // The splash reaches the guide only after its own timers or background work have run,
        // which waitForStarted drives.
        Intent guideIntent = waitForStarted(splash);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = screens.keep(Robolectric.buildActivity(GuideActivity.class, guideIntent).setup());
        show(guide);
        // Clicking guideTv must set the result code before the result is handed back to the splash
        // below.
        guide.findViewById(R.id.guideTv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());

        // Robolectric does not pass results between activities by itself, so the guide's result is
        // given to the splash here.
        shadowOf(splash).receiveResult(guideIntent, Activity.RESULT_OK, null);
        Intent loginIntent = waitForStarted(splash);
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        show(screens.keep(Robolectric.buildActivity(LoginActivity.class, loginIntent).setup()));
    }

    /** Lets the main looper's timers and the background threads run until the activity starts another. */
    public static Intent waitForStarted(Activity activity) throws InterruptedException {
        // Up to 200 steps, each moving the main looper's clock by 100 ms and then sleeping 20 ms
        // of real time. That allows 20 s of looper time and about 4 s of real waiting.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The real sleep gives background threads time to post their results to the main
            // looper.
            Thread.sleep(20);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no activity");
    }

    /** Prints the activity and writes its screen to target/screens/. */
    static void show(Activity activity) throws Exception {
        // Pending main-thread work runs first, so the drawn screen shows its latest state.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Exact specs force a 720×1280 layout, whatever size the window would report.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative, so the folder is made in the working directory of the test run.
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named by the activity's simple class name, so a second screen of the same
        // class overwrites the first.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(activity.getWindow());
        System.out.println("screen: " + activity.getClass().getName() + " -> " + png);
    }
}
