/*
 * Turns one parsed push message into a system notification that opens NotificationHandleReceiver
 * when tapped. Each call takes the next number from a counter shared by all callers and uses it as
 * both the notification id and the tap broadcast's request code.
 */
package com.valvotro.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.push.entity.PushContentEntity;

/**
 * Shows a pushed message as a notification; its tap goes to NotificationHandleReceiver with the
 * message's scheme.
 */
public class PushContentDispatcher {

    private static final PushContentDispatcher INSTANCE = new PushContentDispatcher();

    private int lastId;

    public static PushContentDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(PushContentEntity entity) {
        Context context = MstApplication.getInstance();
        int id;
        synchronized (this) {
            // The number is taken under the lock so two pushes arriving together get different
            // numbers; the first message gets 1.
            id = ++lastId;
        }
        Intent tap = new Intent(context, NotificationHandleReceiver.class);
        // With no scheme the tap still reaches the receiver, just without the extra.
        if (entity.pushSchemeEntity != null) {
            tap.putExtra("scheme", entity.pushSchemeEntity);
        }
        // The per-message request code gives each notification its own PendingIntent; with a
        // shared code, FLAG_UPDATE_CURRENT would replace the scheme of earlier notifications still
        // on screen.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "0")
                .setSmallIcon(R.drawable.ic_push_small)
                .setContentTitle(entity.title)
                .setContentText(entity.content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, tap, PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
    }
}
