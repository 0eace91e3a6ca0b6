package com.syverex.la.module.h5.base.model;

import com.syverex.la.lib.dispatch.handler.ProtocolHandler;
import com.syverex.la.lib.dispatch.result.ProtocolDescriptor;

/**
 * injectable is false unless withInjectable sets it.
 */
public class DispatchRequest implements ProtocolDescriptor {
    private Class targetClass;
    private String params;
    private String method;
    private boolean injectable = false;

    /**
     * Instances come only from create.
     */
    private DispatchRequest() {

    }

    public static DispatchRequest create(Class<? extends ProtocolHandler> target,String method) {
        DispatchRequest request = new DispatchRequest();
        request.targetClass = target;
        request.method = method;
        return request;
    }

    /**
     * Returns this, so the call can be chained after create.
     */
    public DispatchRequest withInjectable(boolean injectable) {
        this.injectable = injectable;
        return this;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public Class getTargetClass() {
        return targetClass;
    }

    @Override
    public boolean isInjectable() {
        return injectable;
    }

    @Override
    public String getParams() {
        return params;
    }

    /**
     * Handlers open pages, show toasts and reload the WebView, so they run on the main thread.
     */
    @Override
    public boolean needMainThread() {
        return true;
    }

    /**
     * No default callback: the session falls back to its own default name.
     */
    @Override
    public String getDefaultCallback() {
        return null;
    }

}
