/*
 * Holds a protocol request's method name and parameter string in public fields and exposes them
 * through ProtocolRequest; it never names a callback.
 */
package com.syverex.la.module.h5.base.impl;

import android.support.annotation.Keep;

import com.syverex.la.lib.dispatch.ProtocolRequest;

@Keep
public class KklUrlBean implements ProtocolRequest {
    public String params;
    public String method;

    @Override
    public String method() {
        return method;
    }

    @Override
    public String params() {
        return params;
    }

    @Override
    public String callback() {
        return null;
    }

}
