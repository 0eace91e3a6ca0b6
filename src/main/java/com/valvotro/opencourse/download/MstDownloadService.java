package com.valvotro.opencourse.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Owner of the one older-engine MstDownloadManager of the process; the older pages reach it
 * through getDownloadManager(context) without binding.
 */
public class MstDownloadService extends Service {

    private static MstDownloadManager sDownloadManager;

    public static synchronized MstDownloadManager getDownloadManager(Context context) {
        if (sDownloadManager == null) {
            sDownloadManager = new MstDownloadManager(context.getApplicationContext());
        }
        return sDownloadManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
