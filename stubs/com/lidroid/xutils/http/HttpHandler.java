// Stand-in for xUtils 2's HttpHandler (library not served by a registry): one HttpUtils call
// running on a background executor. It sends the request, reads the body into a String or writes
// it to a file (resuming a partial file with a Range request when asked), keeps the State, and
// hands each outcome to the RequestCallBack on the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class HttpHandler<T> implements Runnable {

    /** Stored in the database by value(): 0 WAITING … 5 SUCCESS. */
    public enum State {
        WAITING(0), STARTED(1), LOADING(2), FAILURE(3), CANCELLED(4), SUCCESS(5);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /** The state stored as this value; WAITING for an unknown value. */
        public static State valueOf(int value) {
            for (State state : values()) {
                if (state.value == value) {
                    return state;
                }
            }
            return WAITING;
        }
    }

    private static final long LOADING_RATE_MS = 1000;
    private static Handler mainHandler;

    /** True once the background work has stopped touching the target file (or never will). */
    public volatile boolean isWriteFinished = false;

    private final HttpClient client;
    private final HttpUriRequest request;
    private final RequestCallBack<T> callBack;
    private final File target;
    private final boolean autoResume;
    private final boolean autoRename;
    private volatile State state = State.WAITING;
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * Built by HttpUtils; a null request (an unusable url) fails at once. With a null target the body is read as a String; else it is written to
     * the target file and the result is the File.
     */
    public HttpHandler(HttpClient client, HttpUriRequest request, RequestCallBack<T> callBack,
                       File target, boolean autoResume, boolean autoRename) {
        this.client = client;
        this.request = request;
        this.callBack = callBack;
        this.target = target;
        this.autoResume = autoResume;
        this.autoRename = autoRename;
    }

    public State getState() {
        return state;
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    /** Stops the call; the callback gets onCancelled once and nothing after it. */
    public void cancel() {
        if (!cancelled.compareAndSet(false, true)) {
            return;
        }
        state = State.CANCELLED;
        try {
            if (request != null) {
                request.abort();
            }
        } catch (UnsupportedOperationException ignored) {
            // the request had not been handed to a connection yet
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onCancelled();
                }
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            if (cancelled.get()) {
                return;
            }
            if (request == null) {
                fail(new HttpException(0, "invalid url"), "invalid url");
                return;
            }
            state = State.STARTED;
            post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null && !cancelled.get()) {
                        callBack.onStart();
                    }
                }
            });
            long resumeFrom = 0;
            if (target != null && autoResume && target.isFile() && target.length() > 0) {
                resumeFrom = target.length();
                request.setHeader("Range", "bytes=" + resumeFrom + "-");
            }
            HttpResponse response = client.execute(request);
            int status = response.getStatusLine().getStatusCode();
            if (status >= 300) {
                if (response.getEntity() != null) {
                    response.getEntity().consumeContent();
                }
                String reason = response.getStatusLine().getReasonPhrase();
                fail(new HttpException(status, reason), reason);
                return;
            }
            Object result;
            if (target == null) {
                HttpEntity entity = response.getEntity();
                result = entity == null ? "" : EntityUtils.toString(entity, "UTF-8");
            } else {
                // 206 continues the partial file; a full 200 body starts it over.
                result = writeFile(response, status == 206 ? resumeFrom : 0);
            }
            if (cancelled.get()) {
                return;
            }
            state = State.SUCCESS;
            final ResponseInfo<T> info = new ResponseInfo<T>(response, (T) result);
            post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null && !cancelled.get()) {
                        callBack.onSuccess(info);
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            if (!cancelled.get()) {
                fail(new HttpException(e), e.getMessage());
            }
        } finally {
            isWriteFinished = true;
        }
    }

    private File writeFile(HttpResponse response, long start) throws IOException {
        HttpEntity entity = response.getEntity();
        File dir = target.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        long length = entity == null ? -1 : entity.getContentLength();
        final long total = length < 0 ? -1 : start + length;
        long current = start;
        long lastReport = 0;
        state = State.LOADING;
        OutputStream out = new FileOutputStream(target, start > 0);
        try {
            if (entity != null) {
                InputStream in = entity.getContent();
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while (!cancelled.get() && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= LOADING_RATE_MS) {
                            lastReport = now;
                            reportLoading(total, current);
                        }
                    }
                } finally {
                    in.close();
                }
            }
            out.flush();
        } finally {
            out.close();
        }
        if (cancelled.get()) {
            return target;
        }
        reportLoading(total < 0 ? current : total, current);
        return autoRename ? renameFromResponse(response) : target;
    }

    /** Moves the file to the name the server gives in Content-Disposition, when it gives one. */
    private File renameFromResponse(HttpResponse response) {
        Header disposition = response.getFirstHeader("Content-Disposition");
        if (disposition == null) {
            return target;
        }
        String value = disposition.getValue();
        int at = value.toLowerCase(java.util.Locale.US).indexOf("filename=");
        if (at < 0) {
            return target;
        }
        String name = value.substring(at + "filename=".length()).trim();
        int end = name.indexOf(';');
        if (end >= 0) {
            name = name.substring(0, end).trim();
        }
        name = name.replace("\"", "");
        name = new File(name).getName(); // no directories from the server
        if (name.isEmpty()) {
            return target;
        }
        File renamed = new File(target.getAbsoluteFile().getParentFile(), name);
        if (!renamed.exists() && target.renameTo(renamed)) {
            return renamed;
        }
        return target;
    }

    private void reportLoading(final long total, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null && !cancelled.get()) {
                    callBack.onLoading(total, current, false);
                }
            }
        });
    }

    private void fail(final HttpException error, final String msg) {
        state = State.FAILURE;
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null && !cancelled.get()) {
                    callBack.onFailure(error, msg);
                }
            }
        });
    }

    private static synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
