/*
 * Exercises the FM episode page against the stub server: playback through the FM player service,
 * the notification toggle, praise and replies, playing at once without a local file, and
 * downloading for offline use. GrowthTab's helpers log in, start the player service and open the
 * page, adding each page's controller to details. logOut passes details, main and player to
 * GrowthTab.leave, which destroys them in that order and then logs out. The service is driven by
 * hand: the test takes each Intent the app starts and feeds it to the service through
 * startCommand.
 */
package com.syverex.la.fm.modules.detail;

import static com.syverex.la.fm.modules.home.GrowthTab.leave;
import static com.syverex.la.fm.modules.home.GrowthTab.logInWithPlayer;
import static com.syverex.la.fm.modules.home.GrowthTab.openFmDetail;
import static com.syverex.la.fm.modules.home.GrowthTab.openMain;
import static com.syverex.la.fm.modules.home.GrowthTab.row;
import static com.syverex.la.fm.modules.home.GrowthTab.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.syverex.la.WithServer;
import com.syverex.la.fm.FMItem;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.modules.home.GrowthTab;
import com.syverex.la.framework.util.storage.FileStorage;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FmDetailActivityTest extends WithServer {

    private ActivityController<MainActivity> main;
    /**
     * Holds every page opened, including a reopened one, so that leave destroys them all.
     */
    private final List<ActivityController<FmDetailActivity>> details = new ArrayList<>();
    /**
     * Stays null in a test that never starts the service, and leave skips it then.
     */
    private ServiceController<FMPlayerService> player;

    @After
    public void logOut() throws Exception {
        leave(details, main, player);
    }

    @Test
    public void episodePlaysInBackgroundAndTakesPraiseAndReply() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        player = logInWithPlayer();
        main = openMain();

        FmDetailActivity detail = openFmDetail(main, details);
        RecyclerView list = detail.findViewById(R.id.recycleList);
        // The header row is the one showing the host's name, and its praise count starts at 41.
        View header = row(list, "林老师");
        assertEquals("41", ((TextView) header.findViewById(R.id.num_praise)).getText().toString());

        // Play: the service plays the episode in the background and its position advances.
        while (shadowOf(app).getNextStartedService() != null) {
            // commands sent before, not asked for
        }
        detail.findViewById(R.id.controlPlayButton).performClick();
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(FMPlayerService.class.getName(), play.getComponent().getClassName());
        // The start ids 1, 2 and 3 passed to startCommand only need to differ from one command to
        // the next.
        player.withIntent(play).startCommand(0, 1);
        SeekBar seek = detail.findViewById(R.id.controlSeekBar);
        // Waits up to 100 rounds for playback to move the seek bar off zero.
        for (int i = 0; i < 100 && seek.getProgress() <= 0; i++) {
            settle(1);
        }
        assertEquals(620000, seek.getMax());
        int first = seek.getProgress();
        assertTrue(first > 0);
        // After fifteen more rounds the position must have grown, which shows that playback goes
        // on.
        settle(15);
        assertTrue(seek.getProgress() + " after " + first, seek.getProgress() > first);
        assertTrue(detail.findViewById(R.id.controlPlayButton).isSelected());

        // The notification's toggle pauses the episode, and plays it on again.
        Notification shown = shadowOf(player.get()).getLastForegroundNotification();
        // The service's foreground notification view is built into a throwaway FrameLayout so that
        // its play toggle can be clicked like an ordinary view.
        View panel = shown.contentView.apply(app, new FrameLayout(app));
        panel.findViewById(R.id.fm_play).performClick();
        // Clicking the toggle starts the service with a new Intent, which is fed to the service as
        // the second command.
        player.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        for (int i = 0; i < 50 && detail.findViewById(R.id.controlPlayButton).isSelected(); i++) {
            settle(1);
        }
        assertFalse(detail.findViewById(R.id.controlPlayButton).isSelected());
        int paused = seek.getProgress();
        // Ten more rounds with no change in position show that playback really stopped, not only
        // that the button changed.
        settle(10);
        assertEquals(paused, seek.getProgress());
        panel.findViewById(R.id.fm_play).performClick();
        player.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        for (int i = 0; i < 100 && seek.getProgress() <= paused; i++) {
            settle(1);
        }
        assertTrue(detail.findViewById(R.id.controlPlayButton).isSelected());
        assertTrue(seek.getProgress() + " after " + paused, seek.getProgress() > paused);

        // Praise the episode: it counts once.
        header.findViewById(R.id.num_praise).performClick();
        settle(5);
        header = row(list, "林老师");
        assertEquals("42", ((TextView) header.findViewById(R.id.num_praise)).getText().toString());
        // A second click leaves the count at 42, so the praise counts only once.
        header.findViewById(R.id.num_praise).performClick();
        settle(5);
        assertEquals("42", ((TextView) row(list, "林老师").findViewById(R.id.num_praise)).getText().toString());

        // Reply to a comment.
        row(list, "听完心里踏实多了").findViewById(R.id.num_reply).performClick();
        ((EditText) detail.findViewById(R.id.inputReply)).setText("谢谢分享");
        detail.findViewById(R.id.btnSend).performClick();
        // The reply panel hides once the send finishes, and the test waits up to 50 rounds for
        // that.
        for (int i = 0; i < 50 && detail.findViewById(R.id.panelReply).getVisibility() == View.VISIBLE; i++) {
            settle(1);
        }
        assertEquals(View.GONE, detail.findViewById(R.id.panelReply).getVisibility());

        // Open the episode again: the server holds the praise and the reply.
        detail.finish();
        FmDetailActivity again = openFmDetail(main, details);
        RecyclerView list2 = again.findViewById(R.id.recycleList);
        TextView praise = row(list2, "林老师").findViewById(R.id.num_praise);
        assertEquals("42", praise.getText().toString());
        // On reload the praise stays selected for this member, and the comment's reply count reads
        // 4.
        assertTrue(praise.isSelected());
        View comment = row(list2, "听完心里踏实多了");
        assertEquals("4", ((TextView) comment.findViewById(R.id.num_reply)).getText().toString());
    }

    @Test
    public void episodeOpenedToPlayAtOnceWithoutItsFilePlaysOnceItsDetailLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        player = logInWithPlayer();
        // the finished downloads open an episode so; this phone holds no file of it
        FMItem item = new FMItem();
        item.id = 501;
        item.title = "和焦虑做朋友";
        ActivityController<FmDetailActivity> page = Robolectric.buildActivity(FmDetailActivity.class,
                FmDetailActivity.Companion.createIntent(app, 501, true, item)).setup();
        details.add(page);
        SeekBar seek = page.get().findViewById(R.id.controlSeekBar);
        // Each round forwards any FM service start Intent to the service with a fresh start id of
        // i + 1, then settles, until the seek bar moves.
        for (int i = 0; i < 100 && seek.getProgress() <= 0; i++) {
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && FMPlayerService.class.getName().equals(started.getComponent().getClassName())) {
                player.withIntent(started).startCommand(0, i + 1);
            }
            settle(1);
        }
        assertTrue(seek.getProgress() > 0);
    }

    /** The audio segments under the download folder that hold data. */
    private static List<File> audio(File dir, List<File> into) {
        // listFiles returns null for a folder that is missing or unreadable, and that counts as
        // empty; only non-empty .ts files are counted, searched through every subfolder.
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isDirectory()) {
                audio(f, into);
            } else if (f.length() > 0 && f.getName().endsWith(".ts")) {
                into.add(f);
            }
        }
        return into;
    }

    @Test
    public void episodeDownloadsForOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions and an active Wi-Fi network are set before the page opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main = GrowthTab.open();
        FmDetailActivity detail = openFmDetail(main, details);
        File dir = new File(FileStorage.getBasePath());
        // Counts the segments already present so that the check below needs exactly two new ones.
        int before = audio(dir, new ArrayList<File>()).size();

        detail.findViewById(R.id.headerCache).performClick();
        assertEquals(detail.getString(R.string.toast_fm_cache_start), ShadowToast.getTextOfLatestToast());
        // The manager tells when the download is done; by then both segments of the episode's list are there.
        for (int i = 0; i < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("下载成功"); i++) {
            settle(1);
        }
        List<File> files = audio(dir, new ArrayList<File>());
        // The episode's list has two segments, so 3 segments present before means 5 after.
        assertEquals(files.toString(), before + 2, files.size());

        // Once it is there, the page says so instead of downloading again.
        detail.findViewById(R.id.headerCache).performClick();
        assertEquals(detail.getString(R.string.toast_fm_cached), ShadowToast.getTextOfLatestToast());
    }
}
