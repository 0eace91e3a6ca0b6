package com.syverex.la.kernal.http;

/**
 * 一次可执行、可取消的网络调用
 */
public interface HttpCall {

    HttpTask getTask();

    String getUrl();

    /**
     * Sends the call on the calling thread.
     */
    HttpResponse2 execute();

    void cancel();

    boolean isCanceled();
}
