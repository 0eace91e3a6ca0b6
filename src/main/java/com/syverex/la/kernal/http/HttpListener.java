/*
 * HttpScheduler.request skips logResult when there is no parser and calls none of these on a
 * peeked cache hit.
 */
package com.syverex.la.kernal.http;

/**
 * 请求拦截器：请求前、收到响应后、解析出结果后各回调一次
 */
public interface HttpListener {

    void logRequest(HttpCall httpCall);

    void logResponse(HttpCall httpCall, HttpResponse2 response);

    void logResult(HttpCall httpCall, HttpResponse2 httpResponse, HttpResponse3 result);
}
