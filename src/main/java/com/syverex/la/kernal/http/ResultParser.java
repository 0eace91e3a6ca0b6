/*
 * HttpScheduler uses it on network responses and on cached ones alike.
 */
package com.syverex.la.kernal.http;

/**
 * 把原始响应解析成结果
 */
public interface ResultParser {

    HttpResponse3 parseResult(HttpResponse2 response, HttpTask httpTask);
}
