/*
 * Receives callbacks from the push SDK service. The service pid, client id and online state are
 * stored on the PushClient held by PushManager, which is fetched fresh on each call. Transmitted
 * messages are decoded to text. When PushMessageParser accepts them, type "0" content goes to
 * PushContentDispatcher, while type "1" builds and starts an Intent from its scheme. Other types
 * are ignored.
 */
package com.valvotro.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.valvotro.push.manager.PushManager;
import com.valvotro.push.util.PushLog;
import com.valvotro.push.util.PushMessageParser;
import com.valvotro.push.entity.PushContentEntity;

/**
 * 个推消息的具体接收类
 */
public class KklGTIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int i) {
        PushLog.log("kkl_push_sdk", "onReceiveServicePid -> pid = " + String.valueOf(i));
        getPushClient().setServicePid(i);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // 消息数据下传
        byte[] payload = gtTransmitMessage.getPayload();
        // Decodes with the platform default charset; an empty result skips all parsing.
        String s = new String(payload);

        if (!TextUtils.isEmpty(s) && PushMessageParser.isValid(s)) {
            String type = PushMessageParser.getType(s);

            if ("0".equals(type)) { // 消息
                // Content-type messages without a content body are dropped quietly, as are ones
                // whose parse returns null.
                if (PushMessageParser.hasContent(s)) {
                    PushContentEntity entity = PushMessageParser.parseContent(s);

                    if (entity != null) {
                        PushContentDispatcher.getInstance().dispatch(entity);
                    }
                }
            } else if ("1".equals(type)) { // 跳转
                PushContentEntity.PushSchemeEntity entity = PushMessageParser.parseScheme(s);

                if (entity != null) {
                    Intent intent = PushMessageParser.createIntent(context, entity);

                    // Nothing is started when parsing or intent creation returns null.
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        PushLog.log("kkl_push_sdk", "onReceiveClientId -> clientId = " + s);
        getPushClient().setClientId(s);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        PushLog.log("kkl_push_sdk", "onReceiveOnlineState -> online = " + String.valueOf(b));
        getPushClient().setOnlineState(b);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        // 接口调用的返回
    }

    /**
     * The client is looked up on every callback instead of cached, so the current client from
     * PushManager receives each value.
     */
    private PushClient getPushClient() {
        return PushManager.getInstance().getClient();
    }
}
