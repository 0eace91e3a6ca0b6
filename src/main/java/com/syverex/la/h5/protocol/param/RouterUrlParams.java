/*
 * Router call params, a url and a finishAfterArrival flag.
 */
package com.syverex.la.h5.protocol.param;

import android.support.annotation.Keep;

@Keep
public class RouterUrlParams {
    public String url;
    public boolean finishAfterArrival;
}
