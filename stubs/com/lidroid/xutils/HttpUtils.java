// Stand-in for xUtils 2's HttpUtils (library not served by a registry): real HTTP over Apache
// HttpClient, using only API present from 4.0 to 4.5. The client is a DefaultHttpClient, which
// callers cast getHttpClient() to for its cookies. send/download run on background executors
// and report to the RequestCallBack on the main thread; sendSync runs on the calling thread.
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("deprecation")
public class HttpUtils {

    private static final int DEFAULT_TIMEOUT_MS = 15 * 1000;
    private static final ExecutorService REQUESTS = Executors.newFixedThreadPool(5, threads("HttpUtils-request"));
    private static final ExecutorService DOWNLOADS = Executors.newFixedThreadPool(3, threads("HttpUtils-download"));

    private final DefaultHttpClient httpClient;

    public HttpUtils() {
        this(DEFAULT_TIMEOUT_MS);
    }

    /** connTimeout (ms) bounds both connecting and each wait for data. */
    public HttpUtils(int connTimeout) {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, connTimeout);
        HttpConnectionParams.setSoTimeout(params, connTimeout);
        ConnManagerParams.setMaxTotalConnections(params, 20);
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(10));
        SchemeRegistry schemes = new SchemeRegistry();
        schemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        // A thread-safe pool, as one HttpUtils may run several calls at once.
        httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemes), params);
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    /** Later requests read and store cookies in this store (a null store is ignored). */
    public HttpUtils configCookieStore(CookieStore cookieStore) {
        if (cookieStore != null) {
            httpClient.setCookieStore(cookieStore);
        }
        return this;
    }

    public HttpHandler<String> send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
        return send(method, url, null, callBack);
    }

    /** Sends the request in the background; the callback gets the body as a String. */
    public HttpHandler<String> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                    RequestCallBack<String> callBack) {
        HttpHandler<String> handler = new HttpHandler<String>(httpClient, requestOrNull(method, url, params), callBack,
                null, false, false);
        REQUESTS.execute(handler);
        return handler;
    }

    /** Sends the request on this thread and returns the response unread, whatever its status. */
    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
        try {
            return new ResponseStream(httpClient.execute(buildRequest(method, url, params)));
        } catch (IOException | IllegalArgumentException e) {
            throw new HttpException(e);
        }
    }

    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
        return download(url, target, false, false, callBack);
    }

    /** autoResume: continue a partly written target file with a Range request. */
    public HttpHandler<File> download(String url, String target, boolean autoResume, RequestCallBack<File> callBack) {
        return download(url, target, autoResume, false, callBack);
    }

    /** autoRename: afterwards name the file as the server's Content-Disposition says. */
    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
                                      RequestCallBack<File> callBack) {
        HttpHandler<File> handler = new HttpHandler<File>(httpClient, requestOrNull(HttpRequest.HttpMethod.GET, url, null),
                callBack, new File(target), autoResume, autoRename);
        DOWNLOADS.execute(handler);
        return handler;
    }

    /** The request, or null when the url cannot be one (the handler then reports a failure). */
    private static HttpRequestBase requestOrNull(HttpRequest.HttpMethod method, String url, RequestParams params) {
        try {
            return buildRequest(method, url, params);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static HttpRequestBase buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        if (url == null) {
            throw new IllegalArgumentException("url is null");
        }
        HttpRequest.HttpMethod verb = method == null ? HttpRequest.HttpMethod.GET : method;
        HttpRequestBase request;
        if (verb == HttpRequest.HttpMethod.GET || verb == HttpRequest.HttpMethod.DELETE) {
            String fullUrl = url;
            if (params != null && !params.getBodyParams().isEmpty()) {
                List<NameValuePair> query = params.getBodyParams();
                fullUrl = url + (url.indexOf('?') < 0 ? "?" : "&") + URLEncodedUtils.format(query, "UTF-8");
            }
            request = verb == HttpRequest.HttpMethod.GET ? new HttpGet(fullUrl) : new HttpDelete(fullUrl);
        } else {
            HttpEntityEnclosingRequestBase withBody = verb == HttpRequest.HttpMethod.POST ? new HttpPost(url) : new HttpPut(url);
            HttpEntity entity = params == null ? null : params.getEntity();
            if (entity != null) {
                withBody.setEntity(entity);
            }
            request = withBody;
        }
        if (params != null) {
            for (Header header : params.getHeaders()) {
                // An explicit Content-Type replaces the one of the entity.
                request.addHeader(header);
            }
        }
        return request;
    }

    private static ThreadFactory threads(final String name) {
        return new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
