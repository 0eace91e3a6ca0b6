/*
 * Fetches a global configuration from a remote endpoint, caches it in preferences and pushes it to
 * registered listeners. The single instance comes from getInstance, which requires init2 to have
 * stored the application context first. The constructor restores any cached config, so listeners
 * see values before the first fetch finishes. requestData posts a form to the getGlobalConf path
 * asynchronously and reports back through deliverData or onFetchFailed. handleData then stores the
 * new config, saves it and notifies listeners. Listener registration and notification share the
 * instance lock.
 */
package com.valvotro.moses.remote;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.valvotro.moses.MosesSdk;
import com.valvotro.moses.internal.util.JsonUtils;
import com.valvotro.moses.internal.util.DeviceInfo;
import com.valvotro.moses.internal.util.PrefsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class RemoteConfigProvider extends RemoteBaseProvider<RemoteConfigProvider.RemoteConfig>
{
    /**
     * Latest config, either restored from the cache or the last one fetched; while it is null,
     * listeners are not called.
     */
    private RemoteConfig config;

    /**
     * Created on the first addListener call and guarded by the instance lock.
     */
    private List<RemoteConfigListener> listeners;

    /**
     * Set by init2 and read by the constructor and by the preference cache calls.
     */
    private static Context appContext;

    /**
     * Endpoint root from the SDK config, read once at construction; a null value disables the
     * provider.
     */
    private String baseUrl;

    /**
     * Must run before the first getInstance call, otherwise the constructor throws
     * IllegalStateException.
     */
    public static void init2(Application app)
    {
        appContext = app;
    }

    private static volatile RemoteConfigProvider instance;

    /**
     * Double-checked lazy creation: the volatile field makes the fully built instance visible to
     * other threads, and the inner check stops two threads that both saw null from creating two
     * instances.
     */
    public static RemoteConfigProvider getInstance()
    {
        if (instance == null)
        {
            synchronized (RemoteConfigProvider.class)
            {
                if (instance == null)
                {
                    instance = new RemoteConfigProvider();
                }
            }
        }
        return instance;
    }

    private RemoteConfigProvider()
    {
        if (appContext == null)
        {
            throw new IllegalStateException("Method init() is not called before getInstance");
        }
        baseUrl = MosesSdk.getConfig().getRemoteConfigUrl();
        config = loadCachedConfig();
    }

    /**
     * requestData dereferences baseUrl, so it relies on this returning false when no URL is
     * configured.
     */
    @Override
    public boolean isEnabled()
    {
        if (baseUrl == null)
        {
            return false;
        }
        return true;
    }

    @Override
    protected void requestData()
    {
        // A null service line or version name is replaced by the literal placeholder, so the form
        // always carries both keys.
        FormBody.Builder builder = new FormBody.Builder();
        String srvLine = MosesSdk.getConfig().getServiceLine();
        String serviceLine = srvLine == null ? "unkown" : srvLine;
        String cliVersion = DeviceInfo.getVersionName(MosesSdk.getContext());
        String clientVersion = cliVersion == null ? "unkown" : cliVersion;

        builder.add("serviceLine", serviceLine);
        builder.add("clientVersion", clientVersion);
        builder.add("appType", "android");
        builder.add("token", "123");

        // Joins the path with exactly one slash: a base of conf becomes conf/getGlobalConf, and
        // conf/ also becomes conf/getGlobalConf.
        String url = baseUrl + (baseUrl.endsWith("/") ? "" : "/") + "getGlobalConf";
        Request httpRequest = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();
        // Runs asynchronously; OkHttp invokes these callbacks on its own background thread, not
        // the caller's.
        getHttpClient().newCall(httpRequest).enqueue(new Callback()
        {
            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                if (response.isSuccessful())
                {
                    RemoteResp<RemoteConfig> resp = JsonUtils.fromJson(response.body().string(), new TypeToken<RemoteResp<RemoteConfig>>()
                    {
                    }.getType());
                    // A null envelope or a missing resultObject counts as a failed fetch, so the
                    // retry path runs instead of handing null data on.
                    if (resp == null || resp.resultObject == null)
                    {
                        RemoteConfigProvider.this.onFetchFailed();
                        return;
                    }
                    RemoteConfigProvider.this.deliverData(resp.resultObject);
                }
                else
                {
                    // On a non-success status the body is released before the failure is reported.
                    response.close();
                    RemoteConfigProvider.this.onFetchFailed();
                }
            }

            @Override
            public void onFailure(Call call, IOException exception)
            {
                RemoteConfigProvider.this.onFetchFailed();
            }
        });
    }

    /**
     * The field is updated before saving and notifying, so notifyListeners reads the new value.
     */
    @Override
    protected void handleData(@NonNull RemoteConfig config)
    {
        this.config = config;
        saveConfig(config);
        notifyListeners();
    }

    /**
     * Persists the config as JSON under the REMOTE_CONF key; null is ignored, so an existing cache
     * is kept.
     */
    private void saveConfig(RemoteConfig config)
    {
        if (config != null)
        {
            String json = JsonUtils.toJson(config);
            PrefsUtils.put(appContext, "REMOTE_CONF", json);
        }
    }

    /**
     * Returns null when nothing is cached (the empty default) or the stored JSON cannot be parsed,
     * so a parse error does not stop construction.
     */
    private RemoteConfig loadCachedConfig()
    {
        String json = (String) PrefsUtils.get(appContext, "REMOTE_CONF", "");
        if (!TextUtils.isEmpty(json))
        {
            try
            {
                return JsonUtils.fromJson(json, RemoteConfig.class);
            }
            catch (Exception e)
            {
                return null;
            }
        }
        return null;
    }

    /**
     * Adds a listener once, skipping duplicates by equals. If a config is already known, the new
     * listener is called at once while the lock is held, so a late listener still gets the current
     * value.
     */
    public synchronized void addListener(RemoteConfigListener listener)
    {
        if (listener != null)
        {
            if (listeners == null)
            {
                listeners = new ArrayList<>();
            }
            if (!listeners.contains(listener))
            {
                listeners.add(listener);
                if (this.config != null)
                {
                    listener.onConfigChanged(config);
                }
            }
        }
    }

    /**
     * Copies the config into a local before iterating; holding the lock keeps addListener from
     * changing the list mid-loop. Does nothing without listeners or a config.
     */
    public synchronized void notifyListeners()
    {
        RemoteConfig c = this.config;
        if (this.listeners != null && c != null)
        {
            for (RemoteConfigListener listener : listeners)
            {
                listener.onConfigChanged(c);
            }
        }
    }

    public interface RemoteConfigListener
    {
        void onConfigChanged(RemoteConfig config);
    }

    @Keep
    public static class RemoteConfig
    {
        @Expose
        public long intervalTime;

        @Expose
        public int pageRowLimit;

        @Expose
        public int batchPageRowLimit;

        @Expose
        public int batchVideoRowLimit;
    }
}
