// Stand-in for the in-house com.httploader module's HttpLoader (not served by a registry): a
// GET over OkHttp. The body is read on the background thread and handed over in memory, so the
// callback can read it on the main thread.
package com.httploader;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpLoader {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Handler mainHandler;

    private HttpLoader(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public static HttpLoader with(Context context) {
        return new HttpLoader(context);
    }

    public void load(String url, final HttpLoadCallback<Response, IOException> callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            deliverError(callback, new IOException("bad url: " + url, e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final Response buffered;
                ResponseBody body = response.body();
                try {
                    byte[] bytes = body == null ? new byte[0] : body.bytes();
                    buffered = response.newBuilder()
                            .body(ResponseBody.create(body == null ? null : body.contentType(), bytes))
                            .build();
                } catch (IOException e) {
                    deliverError(callback, e);
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(buffered);
                    }
                });
            }
        });
    }

    private void deliverError(final HttpLoadCallback<Response, IOException> callback, final IOException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
