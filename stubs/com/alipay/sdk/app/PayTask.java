package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stands in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), which no package registry
 * serves. There is no payment service here, so every payment answers unpaid: the user-cancelled
 * status 6001, in the SDK's "resultStatus={..};memo={..};result={..}" form.
 */
public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the SDK call (callers run it on a worker thread) and answers unpaid. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={payment not available};result={}";
    }
}
