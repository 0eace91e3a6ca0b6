/*
 * Runs a task from start to end on the calling thread. It may answer from the cache, or it builds
 * the call through the subclass, notifies the interceptors, sends through the subclass's execute,
 * then parses and stores the result. Calls of Grouped tasks are kept in runningCalls while they
 * are sent, so cancel(group) can reach them from another thread. The requester and the interceptor
 * list are shared by all requests.
 */
package com.syverex.la.kernal.http;

import com.syverex.la.kernal.lf.request.HttpResult;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.task.pool.Grouped;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络请求调度：建立调用、拦截器回调、结果解析与缓存。子类提供具体的传输。
 */
public abstract class HttpScheduler {

    private static final Logger LOG = HttpConstants.LOG;

    /**
     * When this is null, caching is off for every task.
     */
    private HttpRequester requester;
    /**
     * Copy-on-write, so an interceptor can be added while a request is looping over the list.
     */
    private final List<HttpListener> interceptors = new CopyOnWriteArrayList<>();
    /**
     * Calls being sent, by the group of their task.
     */
    private final ConcurrentHashMap<String, List<HttpCall>> runningCalls = new ConcurrentHashMap<>();

    public abstract HttpCall newCall(HttpTask task);

    public abstract HttpResponse2 execute(HttpCall call);

    public void setRequester(HttpRequester requester) {
        this.requester = requester;
    }

    public HttpRequester getRequester() {
        return requester;
    }

    public void addInterceptor(HttpListener listener) {
        if (listener != null) {
            interceptors.add(listener);
        }
    }

    /**
     * Sends the task and parses the response with the endpoint's parser. Without a parser the
     * result only carries the unread response. With caching on, a response peeked from the cache
     * replaces the call, a successful result is stored, and a failed send falls back to the
     * stored response.
     */
    public <T> HttpResponse3<T> request(HttpTask task) {
        ResultParser parser = task.getEndpoint().getResultParse();
        // Caching needs a parser because cached bodies must be parsed again, so a non-null cache
        // here also means the parser is non-null in the cached branches below.
        HttpRequester cache = task.isCacheEnabled() && parser != null ? requester : null;
        if (cache != null) {
            CacheResponse peeked = cache.peekCache(task);
            if (peeked != null) {
                // A peeked hit skips newCall, the tracking and all interceptors.
                return parser.parseResult(peeked, task);
            }
        }
        HttpCall call = newCall(task);
        // Only Grouped tasks are tracked, so cancel(group) cannot reach a call of any other task.
        String group = task instanceof Grouped ? ((Grouped) task).groupName() : null;
        track(group, call);
        try {
            for (HttpListener listener : interceptors) {
                listener.logRequest(call);
            }
            HttpResponse2 response;
            try {
                response = execute(call);
            } catch (RuntimeException e) {
                // A cancelled call never falls back to the cache, so its exception propagates. An
                // uncancelled failure with no stored entry is rethrown as well.
                CacheResponse cached = cache != null && !call.isCanceled() ? cache.getCache(task) : null;
                if (cached == null) {
                    throw e;
                }
                LOG.warn("network error, use cache of %s", call.getUrl());
                return parser.parseResult(cached, task);
            }
            for (HttpListener listener : interceptors) {
                listener.logResponse(call, response);
            }
            if (parser == null) {
                // Without a parser, logResult is not called and nothing is cached.
                return HttpResult.fromResponse(response);
            }
            HttpResponse3<T> result = parser.parseResult(response, task);
            for (HttpListener listener : interceptors) {
                listener.logResult(call, response, result);
            }
            // Only successful results are stored, and only the raw body is kept, so the stored
            // response has no headers.
            if (cache != null && result != null && result.success()) {
                cache.putCache(task, new CacheResponse(response.getBody()));
            }
            return result;
        } finally {
            // Runs on every return and every exception, so a finished call never stays in
            // runningCalls.
            untrack(group, call);
        }
    }

    /**
     * Cancels the calls of this group that are being sent.
     */
    public void cancel(String group) {
        if (group == null) {
            return;
        }
        // Removing the whole list means calls started later go into a new list. The untrack of a
        // removed call then finds nothing.
        List<HttpCall> calls = runningCalls.remove(group);
        if (calls != null) {
            for (HttpCall call : calls) {
                call.cancel();
            }
        }
    }

    private void track(String group, HttpCall call) {
        if (group == null) {
            return;
        }
        List<HttpCall> calls = runningCalls.get(group);
        if (calls == null) {
            calls = new CopyOnWriteArrayList<>();
            // If two threads both find no list, putIfAbsent lets one list win, and the other
            // thread adds to that list.
            List<HttpCall> previous = runningCalls.putIfAbsent(group, calls);
            if (previous != null) {
                calls = previous;
            }
        }
        calls.add(call);
    }

    private void untrack(String group, HttpCall call) {
        if (group == null) {
            return;
        }
        List<HttpCall> calls = runningCalls.get(group);
        if (calls != null) {
            // An emptied list stays in the map until cancel removes it.
            calls.remove(call);
        }
    }
}
