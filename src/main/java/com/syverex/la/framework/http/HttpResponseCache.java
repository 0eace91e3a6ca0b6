/*
 * Stores and loads HTTP responses in the shared disk cache, keyed by each task's cache key. Reads
 * and writes use the same key, so a response put for one task is found by getCache for any task
 * with an equal key. An empty key is only logged and skips the cache.
 */
package com.syverex.la.framework.http;

import android.content.Context;
import android.text.TextUtils;

import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.kernal.cache.disk.DiskCache;
import com.syverex.la.kernal.http.CacheResponse;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.http.HttpTask;

public class HttpResponseCache implements HttpRequester {
    private DiskCache cache;

    public HttpResponseCache(Context context) {
        cache = DiskCache.getInstance(context);
    }

    @Override

    public CacheResponse getCache(HttpTask task) {
        if (task != null) {
            String key = task.getCacheKey();
            if (!TextUtils.isEmpty(key)) {
                Object obj = cache.get(key);
                if (obj instanceof CacheResponse) {
                    return (CacheResponse) obj;
                }
            } else {
                LogConstants.logger.warn("cache's key is noData");
            }
        }
        return null;
    }

    @Override
    public void putCache(HttpTask task, CacheResponse cacheResponse) {
        if (task == null || cacheResponse == null) {
            return;
        }
        String key = task.getCacheKey();
        if (!TextUtils.isEmpty(key)) {
            cache.put(key, cacheResponse);
        } else {
            LogConstants.logger.warn("cache's key is noData");
        }
    }

    @Override
    public CacheResponse peekCache(HttpTask task) {
        return null;
    }
}
