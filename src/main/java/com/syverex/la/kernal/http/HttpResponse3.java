package com.syverex.la.kernal.http;

/**
 * 解析后的请求结果
 */
public interface HttpResponse3<T> {

    String code();

    T data();

    String msg();

    boolean success();

    Object errorData();

    /**
     * The transport response the result was read from; null when none was received.
     */
    HttpResponse2 response();
}
