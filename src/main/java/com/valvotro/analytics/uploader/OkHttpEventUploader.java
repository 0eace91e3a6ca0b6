/*
 * Sends analytics events as HTTP form posts through OkHttp and tells registered listeners when
 * network connectivity changes. upload wraps a single event in a list, then builds a JSON body
 * holding a per-user device package plus the events, and posts it asynchronously. The callback
 * receives the same list on either success or failure. The constructor registers a connectivity
 * broadcast receiver on the application context, and setConnected notifies listeners only when the
 * state flips. The listener list and the connected flag are accessed only inside synchronized
 * methods.
 */
package com.valvotro.analytics.uploader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.util.LongSparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotro.analytics.Analytics;
import com.valvotro.analytics.DeviceInfo;
import com.valvotro.analytics.event.Event;
import com.valvotro.analytics.event.impl.AppEvent;
import com.valvotro.analytics.event.impl.FmEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Use okhttp as the communication infrastructure.
 */
public class OkHttpEventUploader implements EventUploader {

    private static final String LOG_TAG = OkHttpEventUploader.class.getSimpleName();
    private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private String uploadUrl;
    private OkHttpClient httpClient;
    /**
     * Starts false and changes only through the network receiver.
     */
    private boolean connected;
    private Context context;
    private ArrayList<ConnectionListener> listeners = new ArrayList<>();
    /**
     * Holds one CommonPackage per user id, built the first time that id is seen; later device info
     * is not picked up for an id already cached.
     */
    private LongSparseArray<CommonPackage> commonPackages = new LongSparseArray<>();

    public OkHttpEventUploader(Context context, String uploadUrl) {
        this.uploadUrl = uploadUrl == null ? "http://analytics.example" : uploadUrl;
        httpClient = new OkHttpClient();

        // The receiver is registered on the application context rather than on the context that
        // was passed in.
        this.context = context.getApplicationContext();
        this.context.registerReceiver(networkReceiver,
            new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public synchronized void addListener(ConnectionListener l) {
        listeners.add(l);
    }

    @Override
    public synchronized boolean isConnected() {
        return connected;
    }

    private synchronized void setConnected(boolean isConnected) {
        // Repeated broadcasts that report the same state notify no one.
        if (connected != isConnected) {
            connected = isConnected;
            for (ConnectionListener l: listeners) {
                if (isConnected) {
                    l.onConnected(this);
                } else {
                    l.onDisconnected(this);
                }
            }
        }
    }

    @Override
    public void upload(Event event, UploadCallback cb) {
        List<Event> singleListEvent = new ArrayList<>();
        singleListEvent.add(event);

        upload(singleListEvent, cb);
    }

    @Override
    public void upload(final List<Event> events, final UploadCallback cb) {
        // An empty list is reported as a success at once, on the calling thread, without sending a
        // request.
        if (events.size() <= 0) {
            cb.onSuccess(events);
            return;
        }

        Analytics.getLogger().log(LOG_TAG,
            "Start uploading " + events.size() + " events to url: " + uploadUrl);

        // The channel and the common package are both taken from the first event, and the whole
        // batch is sent under them.
        Event firstEvent = events.get(0);

        String channel = getEventChannel(firstEvent);
        String body = buildBody(events);

        Request request = buildRequest(uploadUrl, channel, body);

        // enqueue runs the call on OkHttp's worker threads, so the callback is invoked off the
        // calling thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Only a 2xx status counts as success; the response is closed to release its
                // connection before the callback runs.
                boolean successful = response.isSuccessful();
                response.close();
                if (cb != null) {
                    if (successful) {
                        cb.onSuccess(events);
                    } else {
                        cb.onFailure(events);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (cb != null) {
                    cb.onFailure(events);
                }
            }
        });
    }

    private String getEventChannel(Event event) {
        // FmEvent is checked before AppEvent, so an event that is both is sent as "kkl_app_fm";
        // any other type is sent as "".
        return event instanceof FmEvent ? "kkl_app_fm"
            : event instanceof AppEvent ? "kklapp" : "";
    }

    private Request buildRequest(String url, String channel, String body) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // The form carries the channel under "sn" and the JSON body under "log".
        formBuilder.add("sn", channel);
        formBuilder.add("log", body);
        FormBody requestBody = formBuilder.build();

        return new Request.Builder().url(url).post(requestBody).build();
    }

    private String buildBody(List<Event> events) {
        // Produces {"CommonPackage":{...},"EventPackage":[...]}; key order is not fixed, because
        // the map is a HashMap.
        Map<String, Object> map = new HashMap<>();
        map.put("CommonPackage", getCommonPackage(events.get(0).getUserId()));
        map.put("EventPackage", events);

        return gson.toJson(map);
    }

    private CommonPackage getCommonPackage(long userId) {
        // LongSparseArray.get returns null for an id not yet cached.
        CommonPackage pkg = commonPackages.get(userId);
        if (pkg == null) {
            pkg = new CommonPackage(Analytics.getDeviceInfo(), userId);
            commonPackages.put(userId, pkg);
        }
        return pkg;
    }

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Connected means only that an active network exists, not that the upload server can
            // be reached.
            setConnected(connManager != null &&
                connManager.getActiveNetworkInfo() != null);
        }
    };

    /**
     * Device and user details sent with each batch; Gson omits null fields by default, so an
     * absent detail does not appear in the JSON.
     */
    private static class CommonPackage {
        @com.google.gson.annotations.Expose
        public String userid;
        @com.google.gson.annotations.Expose
        public String version;
        @com.google.gson.annotations.Expose
        public String brand;
        @com.google.gson.annotations.Expose
        public String channel;
        @com.google.gson.annotations.Expose
        public String os;
        @com.google.gson.annotations.Expose
        public String os_version;
        @com.google.gson.annotations.Expose
        public String resolution;
        @com.google.gson.annotations.Expose
        public String carrier;
        @com.google.gson.annotations.Expose
        public String device_model;
        @com.google.gson.annotations.Expose
        public String language;
        @com.google.gson.annotations.Expose
        public String phone_number;
        @com.google.gson.annotations.Expose
        public String imei;
        @com.google.gson.annotations.Expose
        public String imsi;

        public CommonPackage(DeviceInfo info, long uid) {
            // A user id of 0 is sent as "".
            this.userid = uid != 0 ? Long.toString(uid) : "";
            // With no DeviceInfo, every device field stays null.
            if (info != null) {
                this.version = info.getVersion();
                this.brand = info.getBrand();
                this.channel = info.getChannel();
                this.os = info.getOs();
                this.os_version = info.getOsVersion();
                this.resolution = info.getResolution();
                this.carrier = info.getCarrier();
                this.device_model = info.getDeviceModel();
                this.language = info.getLanguage();
                this.phone_number = info.getPhoneNumber();
                this.imei = info.getImei();
                this.imsi = info.getImsi();
            }
        }
    }

}
