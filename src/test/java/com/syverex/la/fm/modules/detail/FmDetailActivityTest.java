package com.syverex.la.fm.modules.detail;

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
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.modules.home.GrowthTab;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FmDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("la.env.host", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private ActivityController<MainActivity> main;
    private final List<ActivityController<FmDetailActivity>> details = new ArrayList<>();
    private ServiceController<FMPlayerService> player;

    @After
    public void logOut() throws Exception {
        for (ActivityController<FmDetailActivity> d : details) {
            d.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (player != null) {
            player.destroy();
        }
        settle(5);
        UserSession.getInstance().logout(false);
    }

    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The row of the list that shows this text, laid out tall enough for all rows. */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<String>()).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Opens the current FM's page from the growth tab's FM strip, as its detail button does. */
    private FmDetailActivity openFromGrowthTab() throws Exception {
        FragmentTabHost host = main.get().findViewById(android.R.id.tabhost);
        Fragment growth = main.get().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        growth.getView().findViewById(R.id.fmDetailButton).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<FmDetailActivity> detail = Robolectric.buildActivity(FmDetailActivity.class, intent).setup();
        details.add(detail);
        for (int i = 0; i < 50 && !((TextView) detail.get().findViewById(R.id.pageTitle)).getText().toString().equals("和焦虑做朋友"); i++) {
            settle(1);
        }
        settle(5);
        return detail.get();
    }

    @Test
    public void episodePlaysInBackgroundAndTakesPraiseAndReply() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0e7d2b3f4a69");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(new LoginManager().login("demo01", PasswordEncryptor.encrypt("123456")).success());
        // The FM screens bind the player service; the device hands back the running service's binder.
        Intent fm = new Intent(app, FMPlayerService.class);
        player = Robolectric.buildService(FMPlayerService.class, fm).create();
        shadowOf(app).setComponentNameAndServiceForBindService(fm.getComponent(), player.get().onBind(fm));
        android.app.Activity login = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MainActivity.open(login, 1);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        settle(20);

        FmDetailActivity detail = openFromGrowthTab();
        RecyclerView list = detail.findViewById(R.id.recycleList);
        View header = row(list, "林老师");
        assertEquals("41", ((TextView) header.findViewById(R.id.num_praise)).getText().toString());

        // Play: the service plays the episode in the background and its position advances.
        while (shadowOf(app).getNextStartedService() != null) {
            // commands sent before, not asked for
        }
        detail.findViewById(R.id.controlPlayButton).performClick();
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(FMPlayerService.class.getName(), play.getComponent().getClassName());
        player.withIntent(play).startCommand(0, 1);
        SeekBar seek = detail.findViewById(R.id.controlSeekBar);
        for (int i = 0; i < 100 && seek.getProgress() <= 0; i++) {
            settle(1);
        }
        assertEquals(620000, seek.getMax());
        int first = seek.getProgress();
        assertTrue(first > 0);
        settle(15);
        assertTrue(seek.getProgress() + " after " + first, seek.getProgress() > first);
        assertTrue(detail.findViewById(R.id.controlPlayButton).isSelected());

        // The notification's toggle pauses the episode, and plays it on again.
        Notification shown = shadowOf(player.get()).getLastForegroundNotification();
        View panel = shown.contentView.apply(app, new FrameLayout(app));
        panel.findViewById(R.id.fm_play).performClick();
        player.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        for (int i = 0; i < 50 && detail.findViewById(R.id.controlPlayButton).isSelected(); i++) {
            settle(1);
        }
        assertFalse(detail.findViewById(R.id.controlPlayButton).isSelected());
        int paused = seek.getProgress();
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
        header.findViewById(R.id.num_praise).performClick();
        settle(5);
        assertEquals("42", ((TextView) row(list, "林老师").findViewById(R.id.num_praise)).getText().toString());

        // Reply to a comment.
        row(list, "听完心里踏实多了").findViewById(R.id.num_reply).performClick();
        ((EditText) detail.findViewById(R.id.inputReply)).setText("谢谢分享");
        detail.findViewById(R.id.btnSend).performClick();
        for (int i = 0; i < 50 && detail.findViewById(R.id.panelReply).getVisibility() == View.VISIBLE; i++) {
            settle(1);
        }
        assertEquals(View.GONE, detail.findViewById(R.id.panelReply).getVisibility());

        // Open the episode again: the server holds the praise and the reply.
        detail.finish();
        FmDetailActivity again = openFromGrowthTab();
        RecyclerView list2 = again.findViewById(R.id.recycleList);
        TextView praise = row(list2, "林老师").findViewById(R.id.num_praise);
        assertEquals("42", praise.getText().toString());
        assertTrue(praise.isSelected());
        View comment = row(list2, "听完心里踏实多了");
        assertEquals("4", ((TextView) comment.findViewById(R.id.num_reply)).getText().toString());
    }

    /** The audio segments under the download folder that hold data. */
    private static List<File> audio(File dir, List<File> into) {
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
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main = GrowthTab.open();
        FmDetailActivity detail = openFromGrowthTab();
        File dir = new File(FileStorage.getBasePath());
        int before = audio(dir, new ArrayList<File>()).size();

        detail.findViewById(R.id.headerCache).performClick();
        assertEquals(detail.getString(R.string.toast_fm_cache_start), ShadowToast.getTextOfLatestToast());
        // The manager tells when the download is done; by then both segments of the episode's list are there.
        for (int i = 0; i < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("下载成功"); i++) {
            settle(1);
        }
        List<File> files = audio(dir, new ArrayList<File>());
        assertEquals(files.toString(), before + 2, files.size());

        // Once it is there, the page says so instead of downloading again.
        detail.findViewById(R.id.headerCache).performClick();
        assertEquals(detail.getString(R.string.toast_fm_cached), ShadowToast.getTextOfLatestToast());
    }
}
