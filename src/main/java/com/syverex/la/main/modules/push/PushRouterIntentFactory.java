/*
 * PushHandler that wraps a raw push message string in intents aimed at PushRouterActivity, under
 * the "push_msg" key that PushPresenterImpl reads. Both builders return null when the context is
 * null or the message is empty.
 */
package com.syverex.la.main.modules.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syverex.la.lib.push.core.handler.PushHandler;

import org.jetbrains.annotations.Nullable;

public class PushRouterIntentFactory implements PushHandler {

    private static final String KEY_PUSH_MSG = "push_msg";

    @Nullable
    @Override
    public Intent buildLauncherIntent(@Nullable Context context, @Nullable String msg) {
        Intent intent = null;
        if (context != null && !TextUtils.isEmpty(msg)) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.putExtra(KEY_PUSH_MSG, msg);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setComponent(new ComponentName(context.getPackageName(), PushRouterActivity.class.getName()));
        }
        return intent;
    }

    @Nullable
    @Override
    public Intent buildPushIntent(@Nullable Context context, @Nullable String msg) {
        Intent intent = null;
        if (context != null && !TextUtils.isEmpty(msg)) {
            intent = new Intent(context, PushRouterActivity.class);
            intent.putExtra(KEY_PUSH_MSG, msg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

}
