package com.valvotro.opencourse.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.player.fm.PlayerService;
import com.syverex.la.framework.base.BaseApplication;

/**
 * The application as the older screens and the module loader reach it. The running application
 * (RemakeApplication) is one; the instance is kept from attachBaseContext on.
 */
public abstract class MstApplication extends BaseApplication {

    private static MstApplication instance;

    /** The older FM player's bound service and its notification, kept while the FM page plays. */
    public PlayerService service;
    public Notification notification;
    public NotificationManager notificationManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // kept from here on already: the host builds the manifest's receivers (PlayerReceiver takes
        // getFMApplication() when built) between attach and onCreate
        instance = this;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public static MstApplication getInstance() {
        return instance;
    }

    public static MstApplication getFMApplication() {
        return instance;
    }
}
