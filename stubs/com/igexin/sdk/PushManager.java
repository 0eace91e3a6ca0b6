// Stand-in for Getui's entry point (com.igexin.sdk.PushManager).
// There is no Getui server here: initialize gives this device a local client id, and the push
// channel is this process: deliver(...) hands a payload to the registered GTIntentService
// subclass as onReceiveMessageData, the way a pushed message arrives.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "getui_stand_in";

    private Class<? extends GTIntentService> serviceClass;
    private String clientId;
    private int messageCount;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, Class<?> pushServiceClass) {
        if (clientId == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            clientId = prefs.getString("cid", null);
            if (clientId == null) {
                clientId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("cid", clientId).apply();
            }
        }
        announceClientId(context);
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        this.serviceClass = service;
        announceClientId(context);
    }

    /** The client id initialize gave this device, or null before it ran. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /**
     * Delivers a pushed payload to the registered service. Returns false when no service is
     * registered yet.
     */
    public boolean deliver(Context context, byte[] payload) {
        GTIntentService service = newService(context);
        if (service == null) {
            return false;
        }
        String messageId;
        synchronized (this) {
            messageId = clientId + "-" + (++messageCount);
        }
        service.onReceiveMessageData(service, new GTTransmitMessage(messageId, payload));
        return true;
    }

    /** Like the SDK's own service, reports the client id later, on the main thread, not inside the caller's start-up. */
    private void announceClientId(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String cid;
                synchronized (PushManager.this) {
                    cid = clientId;
                }
                GTIntentService service = cid == null ? null : newService(context);
                if (service != null) {
                    service.onReceiveClientId(service, cid);
                }
            }
        });
    }

    private GTIntentService newService(Context context) {
        Class<? extends GTIntentService> type;
        synchronized (this) {
            type = serviceClass;
        }
        if (type == null || context == null) {
            return null;
        }
        try {
            GTIntentService service = type.getDeclaredConstructor().newInstance();
            Context app = context.getApplicationContext();
            service.bind(app != null ? app : context);
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}
