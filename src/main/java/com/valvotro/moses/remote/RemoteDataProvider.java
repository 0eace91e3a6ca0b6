/*
 * Base class for fetching remote data with automatic retries. Fetch requests are messages on a
 * handler bound to the SDK worker thread's looper, so fetch runs there. Subclasses start a request
 * in requestData and must end it with deliverData on success or onFetchFailed on failure, both of
 * which clear the in-flight flag. A failure schedules a retry after 30 seconds until the retry
 * limit is reached.
 */
package com.valvotro.moses.remote;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.valvotro.moses.MosesSdk;
import com.valvotro.moses.internal.util.Logger;

public abstract class RemoteDataProvider<T>
{
    public final String tag = getClass().getSimpleName();

    /**
     * True from fetch until deliverData or onFetchFailed; while it is set, further fetch messages
     * are dropped.
     */
    private boolean fetching;

    private RemoteHandler handler = new RemoteHandler(MosesSdk.getWorkerThread().getLooper());

    private long retryIntervalMs = 30 * 1000;

    /**
     * Retries done since the last non-retry fetch. Trace: the first attempt runs at 0, and each
     * failure with a count below maxRetries (10) schedules a retry that raises it. When the retry
     * at count 10 fails, nothing more is scheduled, so a cycle makes 11 attempts in all.
     */
    private int retryCount;

    private int maxRetries = 10;

    public RemoteDataProvider()
    {
    }

    protected abstract void requestData();

    protected abstract void handleData(T data);

    public boolean isEnabled()
    {
        return true;
    }

    /**
     * Replaces any pending fetch with an immediate non-retry one, which resets the retry count.
     */
    public void refresh()
    {
        if (isEnabled())
        {
            handler.cancelScheduled();
            handler.scheduleFetch(0, false);
        }
    }

    private void fetch(boolean retry)
    {
        if (!fetching)
        {
            if (!retry)
            {
                retryCount = 0;
            }
            else
            {
                retryCount += 1;
            }
            fetching = true;
            requestData();
        }
    }

    protected final void deliverData(T t)
    {
        if (Logger.isEnabled())
        {
            Logger.log(tag, "Get remote data success");
        }
        // Removes a pending retry so it cannot refetch after success; fetching stays set until
        // handleData returns.
        handler.cancelScheduled();
        handleData(t);
        retryCount = 0;
        fetching = false;
    }

    /**
     * The logged number is the count of retries done so far, so the first failure logs retry(0).
     * Past the limit nothing is scheduled, and a refresh is needed to start a new cycle.
     */
    protected final void onFetchFailed()
    {
        if (retryCount < maxRetries)
        {
            handler.cancelScheduled();
            handler.scheduleFetch(retryIntervalMs, true);
            if (Logger.isEnabled())
            {
                Logger.log(tag, "Get remote data failed, retry(" + retryCount + ") after " + retryIntervalMs + " ms");
            }
        }
        fetching = false;
    }

    private class RemoteHandler extends Handler
    {
        private static final int MSG_FETCH = 1;
        private static final int MSG_DELIVER_DATA = 2;
        private static final int MSG_FAILED = 3;

        public RemoteHandler(Looper looper)
        {
            super(looper);
        }

        public void scheduleFetch(long delayMills, boolean retry)
        {
            // arg1 carries the retry flag: 1 for a retry, 0 otherwise.
            Message msg = obtainMessage(MSG_FETCH, retry ? 1 : 0, 0);
            sendMessageDelayed(msg, delayMills);
        }

        public void cancelScheduled()
        {
            removeMessages(MSG_FETCH);
        }

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_FETCH:
                    fetch(msg.arg1 == 1);
                    break;
                case MSG_DELIVER_DATA:
                    deliverData((T) msg.obj);
                    break;
                case MSG_FAILED:
                    onFetchFailed();
                    break;
            }
        }
    }

    /**
     * Response envelope; resultObject holds the typed payload.
     */
    @Keep
    public static class RemoteResp<T>
    {
        @Expose
        public String code;

        @Expose
        public String message;

        @Expose
        public T resultObject;

        @Expose
        public boolean success;
    }
}
