/*
 * Template for a cancellable call: execute checks the cancel flag before and after the subclass's
 * doExecute, so a cancel that arrives before or during the send ends in a CancellationException.
 * cancel runs the onCancel hook when it first sets the flag. The url stays null until a subclass
 * calls init or setUrl. The start and response times are plain fields that other code fills in and
 * reads.
 */
package com.syverex.la.kernal.http;

import java.util.concurrent.CancellationException;

/**
 * 网络调用的基类：保存任务、地址、取消状态与耗时
 */
public abstract class BaseHttpRequest implements HttpCall {

    private final HttpTask task;
    private String url;
    /**
     * Volatile, so a cancel() made on another thread is seen by the checks in execute.
     */
    private volatile boolean canceled;
    private long startTime;
    private long responseTime;

    public BaseHttpRequest(HttpTask task) {
        this.task = task;
    }

    /**
     * Takes the url from the task; a subclass may replace it with setUrl afterwards.
     */
    protected void init() {
        this.url = task.getUrl();
    }

    @Override
    public HttpTask getTask() {
        return task;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A call cancelled before or while it is sent ends with CancellationException.
     */
    @Override
    public HttpResponse2 execute() {
        if (canceled) {
            throw new CancellationException("call canceled: " + url);
        }
        HttpResponse2 response = doExecute();
        // A response that arrives after cancel is dropped, and the exception is thrown in its
        // place.
        if (canceled) {
            throw new CancellationException("call canceled: " + url);
        }
        return response;
    }

    @Override
    public void cancel() {
        if (!canceled) {
            // The flag is set before onCancel runs, so a second cancel skips the hook.
            canceled = true;
            onCancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    protected abstract void onCancel();

    protected abstract HttpResponse2 doExecute();
}
