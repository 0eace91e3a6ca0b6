package com.syverex.la.framework.configcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.syverex.la.WithServer;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.impl.DefaultLogger;
import com.syverex.la.main.modules.splash.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** At the app's start the remote config is fetched from the server, stored and its log level applied. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest extends WithServer {

    /**
     * The request sends the version stored under the JVM's first application (AppContext keeps the
     * first one); an earlier test's fetch must not make this start look up to date.
     */
    @BeforeClass
    public static void forgetTheFirstApplicationsVersion() {
        if (AppContext.getApplication() != null) {
            AppContext.getContext().getSharedPreferences("ConfigCenter", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    /** The app's start sets log level 2; the served config's level must not stay for later tests. */
    @After
    public void restore() {
        Log2.settings().setLogLevel(2);
        prefs().edit().clear().commit();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ConfigCenter", Context.MODE_PRIVATE);
    }

    @Test
    public void startFetchesStoresAndAppliesTheServedConfig() throws Exception {
        // the application's start schedules the first fetch at once on the scheduler thread
        for (int i = 0; i < 300 && prefs().getInt("config_version", 0) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, prefs().getInt("config_version", 0));
        assertEquals("4", prefs().getString("default_log_level", null));
        assertEquals("20971520", prefs().getString("total_log_size", null));
        assertEquals(4, ((DefaultLogger) Log2.getLogger("config", null)).getLevel());
    }

    @Test
    public void comingBackToTheForegroundFetchesTheConfigAgain() throws Exception {
        ActivityController<SplashActivity> away = Robolectric.buildActivity(SplashActivity.class).setup();
        away.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // what the start stored is gone; the foreground's fetch stores the served config again
        forgetTheFirstApplicationsVersion();
        prefs().edit().clear().commit();
        ActivityController<SplashActivity> back = Robolectric.buildActivity(SplashActivity.class).setup();
        try {
            for (int i = 0; i < 300 && prefs().getInt("config_version", 0) == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(3, prefs().getInt("config_version", 0));
        } finally {
            back.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
