package com.syverex.la.kernal.http;

/**
 * 请求结果的缓存
 */
public interface HttpRequester {

    /**
     * The stored response, used when the network call fails.
     */
    CacheResponse getCache(HttpTask task);

    void putCache(HttpTask task, CacheResponse cacheResponse);

    /**
     * A response to use instead of the network call; null to go to the network.
     */
    CacheResponse peekCache(HttpTask task);
}
