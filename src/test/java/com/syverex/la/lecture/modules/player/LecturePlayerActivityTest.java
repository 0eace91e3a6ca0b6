package com.syverex.la.lecture.modules.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import com.syverex.la.WithServer;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment;
import com.syverex.la.framework.constants.StorageDirs;
import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.playerui.KklPlayerView;
import com.valvotro.opencourse.R;
import java.io.File;
import java.time.Duration;
import la.syverex.player.Player;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import server.StubServer;

/**
 * A lecture opened by its route downloads its package from the server stand-in and the
 * course player draws the package's operations in time with playback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LecturePlayerActivityTest {

    /** The colours of the served packages' stroke, line and image (stubs/server/data/static/lecture). */
    /** The colours of the served packages' stroke, line and image (stubs/server/data/static/lecture). */
    private static final int RED = 0xFFFF0000, GREEN = 0xFF00C000, BLUE = 0xFF0000FF;

    private static File dataDir;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // a copy of the shipped data, whose lecture package the second test takes away
        dataDir = WithServer.copyOfData("lecture-data");
        int port = StubServer.start(0, dataDir);
        base = "http://127.0.0.1:" + port;
        System.setProperty("la.env.host", base);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void lectureDownloadsItsPackageAndDrawsTheOperationsDueAtEachTime() throws Exception {
        ActivityController<LecturePlayerActivity> controller = open("7001");
        try {
            LecturePlayerActivity activity = controller.get();
            KklPlayerView playerView = playerView(activity);
            // hold the clock until the package is downloaded and a player plays it
            holdUntil(() -> playerView.getPlayer() != null);
            Player player = playerView.getPlayer();
            assertNotNull("no player: the lecture was not downloaded", player);

            // the display hands the player its surface, as a device's SurfaceView would
            FrameSurface surface = new FrameSurface(400, 300);
            SurfaceView surfaceView = find(playerView, SurfaceView.class);
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surfaceView).getFakeSurfaceHolder();
            SurfaceHolder withSurface = new ShadowSurfaceView.FakeSurfaceHolder() {
                @Override
                public Surface getSurface() {
                    return surface;
                }
            };
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(withSurface);
            }

            // the first frame comes once the operations and images are loaded (worker threads, real time)
            for (int i = 0; i < 500 && surface.postedAt < 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(50);
            }
            assertTrue("first frame drawn", surface.postedAt >= 0);
            assertTrue("drawn before the first operation", player.getCurrentPosition() < 500);

            // path 500-1500 ms; line 2000; image added 3000, moved 4000; eraser 5000-5500
            Bitmap at = frameAt(player, surface, 1000);
            assertTrue("the path's start by 1 s", near(at, 45, 60, RED));
            assertTrue("the path's end only by 1.5 s", !near(at, 155, 60, RED));
            assertTrue("no line before 2 s", !near(at, 100, 200, GREEN));
            at = frameAt(player, surface, 2500);
            assertTrue(near(at, 155, 60, RED));
            assertTrue(near(at, 100, 200, GREEN));
            assertTrue("no image before 3 s", !near(at, 230, 70, BLUE));
            at = frameAt(player, surface, 3500);
            assertTrue("image added", near(at, 230, 70, BLUE));
            assertTrue(!near(at, 330, 210, BLUE));
            at = frameAt(player, surface, 4500);
            assertTrue("image moved", near(at, 330, 210, BLUE));
            assertTrue(!near(at, 230, 70, BLUE));
            assertTrue("path not yet erased", near(at, 100, 60, RED));
            at = frameAt(player, surface, 6000);
            assertTrue("path erased", !near(at, 100, 60, RED) && !near(at, 45, 60, RED));
            assertTrue(near(at, 100, 200, GREEN));
            assertTrue(near(at, 330, 210, BLUE));

            // after the end, play starts again from 0: nothing is due yet
            for (int i = 0; i < 250 && player.getPlayerState() != 4; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertEquals(4, player.getPlayerState());
            playerView.findViewById(R.id.kpvc_play).performClick();
            at = frameAt(player, surface, 100);
            assertTrue("replayed from 0", !near(at, 45, 60, RED) && !near(at, 100, 200, GREEN) && !near(at, 330, 210, BLUE));

            // back asks first; confirming closes the player
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(!activity.isFinishing());
            android.support.v4.app.DialogFragment dialog =
                    (android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
            assertNotNull("quit confirm dialog", dialog);
            find(dialog.getDialog().getWindow().getDecorView(), activity.getString(R.string.lecture_player_dialog_btn_confirm)).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** The lecture cache: a played lecture opens again from its folder, until its 30 days are over. */
    @Test
    public void aPlayedLectureOpensFromItsCacheUntilItExpires() throws Exception {
        // a device with 4 GB of storage, half of it free
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        ActivityController<LecturePlayerActivity> first = open("7002");
        assertTrue("downloaded and played", holdUntil(() -> playerView(first.get()).getPlayer() != null));
        File folder = new File(StorageDirs.lecturePlayerDir.getDirectory(""), "lecture_7002");
        assertTrue(new File(folder, "maniFest.json").isFile() && new File(folder, "images/1").isFile());
        first.pause().stop().destroy();
        // closing clears what is over the rules (on a worker); this folder is within them
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(folder.isDirectory());

        // the server no longer has the package: the cached one plays
        deleteRecursively(new File(dataDir, "static/lecture/7002"));
        ActivityController<LecturePlayerActivity> again = open("7002");
        assertTrue("played from the cache", holdUntil(() -> playerView(again.get()).getPlayer() != null));
        again.pause().stop().destroy();

        // 31 days later the cached copy is dropped and the package is fetched again, which fails now
        folder.setLastModified(System.currentTimeMillis() - 31L * 24 * 3600 * 1000);
        ActivityController<LecturePlayerActivity> expired = open("7002");
        try {
            KklPlayerView view = playerView(expired.get());
            assertTrue("play error shown", holdUntil(() -> ((View) view.getErrorView()).getVisibility() == View.VISIBLE));
            assertTrue(view.getPlayer() == null && !new File(folder, "maniFest.json").exists());
        } finally {
            expired.pause().stop().destroy();
        }
    }

    /** Opens the lecture by the program's route, as the lecturePlay protocol of a web page does. */
    private static ActivityController<LecturePlayerActivity> open(String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.openLecturePlayer(host, id);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LecturePlayerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LecturePlayerActivity.class, intent).setup();
    }

    private static KklPlayerView playerView(LecturePlayerActivity activity) {
        return ((MediaPlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.media_play_fragment)).mPlayerView;
    }

    /** Runs the main looper's due work, holding the clock, while workers run in real time (at most 10 s). */
    private static boolean holdUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < (done.getAsBoolean() ? 0 : 500); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return done.getAsBoolean();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Moves the clock on until playback reaches timeMs and returns the frame drawn there: the clock is held until
     * the playback thread has drawn at the held time, so the frame belongs to the position read then.
     */
    private static Bitmap frameAt(Player player, FrameSurface surface, long timeMs) throws InterruptedException {
        long until = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < until) {
            long position = player.getCurrentPosition();
            if (position < timeMs) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                continue;
            }
            long now = SystemClock.elapsedRealtime();
            for (int i = 0; i < 50 && surface.postedAt != now; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            if (surface.postedAt == now) {
                assertTrue("frame drawn at " + position + " ms for " + timeMs, position < timeMs + 300);
                return surface.frame.copy(Bitmap.Config.ARGB_8888, false);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        fail("no frame drawn at " + timeMs + " ms (at " + player.getCurrentPosition() + ")");
        return null;
    }

    /** Whether a pixel within 4 px of (x, y) is mostly the colour. */
    private static boolean near(Bitmap frame, int x, int y, int color) {
        for (int dx = -4; dx <= 4; dx++) {
            for (int dy = -4; dy <= 4; dy++) {
                int p = frame.getPixel(x + dx, y + dy);
                if (Math.abs(Color.red(p) - Color.red(color)) < 80 && Math.abs(Color.green(p) - Color.green(color)) < 80
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 80) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A surface whose canvas draws into a bitmap; remembers the clock time of the last posted frame. */
    static final class FrameSurface extends Surface {
        final Bitmap frame;
        volatile long postedAt = -1;

        FrameSurface(int width, int height) {
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public Canvas lockHardwareCanvas() {
            return new Canvas(frame);
        }

        @Override
        public Canvas lockCanvas(android.graphics.Rect inOutDirty) {
            return new Canvas(frame);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            postedAt = SystemClock.elapsedRealtime();
        }
    }
}
