/*
 * Turns broadcasts from the player service into updates of notification id 1 and into tracking
 * calls. The intent's "action" extra picks the branch. "close" cancels the notification and pauses
 * the service. "playing" and "pause" swap the play/pause button image. "update_name" rewrites the
 * title and item name. Intents with no action, or an unknown one, are ignored.
 */
package com.player.fm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.syverex.la.framework.utils.stats.ActivityClickTracker;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.MstApplication;

public class PlayerReceiver extends BroadcastReceiver {
    /**
     * Taken once, when the receiver is built. Every branch reads the shared notification,
     * notification manager and service through it.
     */
    private MstApplication application;

    public PlayerReceiver() {
        application = MstApplication.getFMApplication();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The action comes from an extra, not from Intent.getAction, because the service builds
        // explicit intents aimed at this class and puts the action in the extras.
        String action = intent.getStringExtra("action");
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("close")) {
                if (application != null && application.notificationManager != null) {
                    application.notificationManager.cancel(1);
                }
                if (application != null && application.service != null) {
                    application.service.pausePlayback();
                }
                ActivityClickTracker.trackFmClose(application);
            } else if (action.equals("playing")) {
                ActivityClickTracker.trackFmPlaying(application);
                if (application.notification != null) {
                    application.notification.contentView.setImageViewResource(R.id.paly_pause_music, R.drawable.video_play_download_icon_play);
                    application.notificationManager.notify(1, application.notification);
                } else {
                    Log.d("siso", "myApplication.notification:" + application.notification);
                }
            } else if (action.equals("pause")) {
                ActivityClickTracker.trackFmPause(application);
                if (application.notification != null) {
                    application.notification.contentView.setImageViewResource(R.id.paly_pause_music, R.drawable.fm_pause_icon_n);
                    application.notificationManager.notify(1, application.notification);
                } else {
                    Log.d("siso", "myApplication.notification2:" + application.notification);
                }
            } else if (action.equals("update_name")) {
                String title = intent.getStringExtra("title");
                String name = intent.getStringExtra("name");
                if (application.notification != null) {
                    application.notification.contentView.setTextViewText(R.id.title_title, title);
                    application.notification.contentView.setTextViewText(R.id.title_music_name, name);
                    application.notificationManager.notify(1, application.notification);
                }
            }
        }
    }


}
