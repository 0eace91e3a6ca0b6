package com.valvotro.moses2.media;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.widget.SeekBar;
import android.widget.TextView;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.moses2.support.TrackerRestart;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import java.time.Duration;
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
import server.StubServer;

/** E44: playing an FM episode records its play events, which are uploaded to the tracking server. */
@RunWith(RobolectricTestRunner.class)
public class MediaTrackerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // the tracker starts once per process with that process's report URL
        TrackerRestart.restart();
        System.setProperty("la.env.host", "http://127.0.0.1:" + StubServer.start(0));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        StubServer.stop();
        TrackerRestart.restart();
    }

    private ActivityController<MainActivity> main;
    private ActivityController<FmDetailActivity> detail;
    private ServiceController<FMPlayerService> player;

    @After
    public void logOut() throws Exception {
        if (detail != null) {
            detail.pause().stop().destroy();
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

    @Test
    public void playingAnEpisodeUploadsItsPlayEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0e7d2b3f4a69");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(new LoginManager().login("demo01", PasswordEncryptor.encrypt("123456")).success());
        Intent fm = new Intent(app, FMPlayerService.class);
        player = Robolectric.buildService(FMPlayerService.class, fm).create();
        shadowOf(app).setComponentNameAndServiceForBindService(fm.getComponent(), player.get().onBind(fm));
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.open(login, 1);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        settle(20);

        // the growth tab's FM strip opens the current episode (501), whose play button plays it
        FragmentTabHost host = main.get().findViewById(android.R.id.tabhost);
        Fragment growth = main.get().getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        growth.getView().findViewById(R.id.fmDetailButton).performClick();
        detail = Robolectric.buildActivity(FmDetailActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        for (int i = 0; i < 50 && !((TextView) detail.get().findViewById(R.id.pageTitle)).getText().toString().equals("和焦虑做朋友"); i++) {
            settle(1);
        }
        while (shadowOf(app).getNextStartedService() != null) {
            // commands sent before, not asked for
        }
        detail.get().findViewById(R.id.controlPlayButton).performClick();
        player.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        SeekBar seek = detail.get().findViewById(R.id.controlSeekBar);
        for (int i = 0; i < 100 && seek.getProgress() <= 0; i++) {
            settle(1);
        }
        assertTrue(seek.getProgress() > 0);

        String events = "[]";
        for (int i = 0; i < 300 && !events.contains("\"fm_id\":501"); i++) {
            settle(1);
            events = StubServer.reportedEvents("moses_kkl_video");
        }
        assertTrue(events, events.contains("\"type\":\"fm\"") && events.contains("\"fm_id\":501"));
    }
}
