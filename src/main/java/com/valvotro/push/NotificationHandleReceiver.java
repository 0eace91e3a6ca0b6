/*
 * Handles a broadcast carrying a parcelable "scheme" extra, turning it into an Intent through
 * PushMessageParser.createIntent and starting it. Broadcasts without the extra, or whose scheme
 * yields no Intent, do nothing.
 */
package com.valvotro.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvotro.push.util.PushMessageParser;
import com.valvotro.push.entity.PushContentEntity;

/**
 * 通知
 */
public class NotificationHandleReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.hasExtra("scheme")) {
            Intent jumpAction = PushMessageParser.createIntent(context, (PushContentEntity.PushSchemeEntity) intent.getParcelableExtra("scheme"));
            if (jumpAction != null) {
                context.startActivity(jumpAction);
            }
        }
    }
}
