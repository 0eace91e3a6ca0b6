/*
 * Static entry points that send requests and downloads through the HttpScheduler taken from
 * ServiceRegistry. Each request first checks connectivity, then hands the task to the scheduler's
 * request method on the calling thread. download sends a DownloadRequest and streams the response
 * body into a file named after the url, reporting progress after each chunk. Cancelling by group
 * goes straight to the same scheduler.
 */
package com.syverex.la.kernal.lf.facade;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.DownloadProgressListener;
import com.syverex.la.kernal.http.HttpConstants;
import com.syverex.la.kernal.http.HttpResponse2;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.http.HttpScheduler;
import com.syverex.la.kernal.http.HttpTask;
import com.syverex.la.kernal.http.RequestBuilder;
import com.syverex.la.kernal.lf.exception.NetworkNotAvailableException;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.modules.downloadremark.download.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 用来执行网络请求的门面，在调用线程上同步执行
 */
public class RequestExecutor {

    private static final Logger logger = HttpConstants.LOG;

    /**
     * Every method is static, so the instance holds no state of its own.
     */
    private static final RequestExecutor instance = new RequestExecutor();

    /**
     * Cached after the first lookup. A null from the registry is not kept, so the next call looks
     * again.
     */
    private static HttpScheduler scheduler;

    public static RequestExecutor getInstance() {
        return instance;
    }

    /**
     * Fetched from the registry on the first call and kept afterwards.
     */
    private static HttpScheduler getScheduler() {
        if (null == scheduler) {
            scheduler = ServiceRegistry.instance.httpScheduler;
        }
        return scheduler;
    }

    /**
     * Builds a task of the endpoint with this data as its param data and sends it.
     */
    public static <T> HttpResponse3<T> execute(ApiEndpoint endpoint, Object data) {
        // Each call gets a fresh builder, so param data never carries over from one call to the
        // next.
        RequestBuilder builder = endpoint.newRequestBuilder();
        builder.setParamData(data);
        return execute(builder.build());
    }

    /**
     * Throws NetworkNotAvailableException without a connection, and the transport's exception
     * when the send fails.
     */
    public static <T> HttpResponse3<T> execute(HttpTask task) {
        // The connectivity check comes first, so an offline device fails before any call, cache
        // peek or interceptor runs.
        checkNetwork();
        return getScheduler().request(task);
    }

    /**
     * Cancels the requests of this group that are being sent.
     */
    public static void cancelGroup(String groupName) {
        // A null group is ignored by the scheduler.
        getScheduler().cancel(groupName);
    }

    /**
     * GETs the url into a new file in dir, named after the url. Returns null when the download
     * fails; the listener may be null.
     */
    public static File download(File dir, String url, DownloadProgressListener listener) {
        if (dir == null || TextUtils.isEmpty(url)) {
            return null;
        }
        // response() is the transport response, whether or not the endpoint has a parser. It is
        // null when none was received.
        HttpResponse2 response = execute(new DownloadRequest(url).newRequestBuilder().build()).response();
        if (response == null || !response.isSuccess()) {
            logger.error("download fail url is:%s", url);
            if (response != null) {
                // The body stream of a failed response is closed here because no copy loop will
                // close it.
                closeQuietly(response.getInputStream());
            }
            return null;
        }
        if (!dir.exists()) {
            // Creates the missing parent folders. The same url maps to the same file, so a
            // repeated download overwrites it.
            dir.mkdirs();
        }
        File file = new File(dir, fileName(url));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = response.getInputStream();
            out = new FileOutputStream(file);
            // A negative total is passed through to the listener unchanged.
            long total = response.getTotalLength();
            long written = 0;
            byte[] buffer = new byte[8192];
            int len;
            // Each read returns at most 8192 bytes. For a 20000-byte body read in full chunks, the
            // listener sees 8192, 16384 and then 20000.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                written += len;
                if (listener != null) {
                    listener.onProgress(written, total);
                }
            }
            out.flush();
            return file;
        } catch (IOException e) {
            logger.errorWithCause(e, "download fail url is:%s", url);
            // A partly written file is deleted so that a failed download leaves nothing behind.
            file.delete();
            return null;
        } finally {
            // Both streams are closed on every path, including a successful return.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Same as download.
     */
    public static File downloadFile(File dir, String url, DownloadProgressListener listener) {
        return download(dir, url, listener);
    }

    /**
     * Same as download.
     */
    public static File fetchFile(File dir, String url, DownloadProgressListener listener) {
        return download(dir, url, listener);
    }

    /**
     * The last path segment of the url, prefixed with the url's hash so that different urls do
     * not share a file.
     */
    private static String fileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        // A url ending in '/' gives an empty name, so the file name is just the hex hash.
        return Integer.toHexString(url.hashCode()) + (name.isEmpty() ? "" : "_" + name);
    }

    private static void checkNetwork() {
        // Without an application context the check is skipped, and the request goes ahead.
        Context context = AppContext.getApplication() != null ? AppContext.getContext() : null;
        if (context == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network.
        if (info == null || !info.isConnected()) {
            throw new NetworkNotAvailableException();
        }
    }

    /**
     * Close errors are swallowed so that cleanup never hides the result or the original exception.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
