/*
 * Describes one request for HttpScheduler, which reads the endpoint's parser and the cache flag
 * from it.
 */
package com.syverex.la.kernal.http;

import java.util.Map;

/**
 * 一次请求：地址、参数、请求头与缓存设置
 */
public interface HttpTask {

    String getUrl();

    Map<String, Object> getParams();

    ApiEndpoint getEndpoint();

    Map<String, String> getHeaders();

    boolean isCacheEnabled();

    String getCacheKey();
}
