/*
 * Adapts ARouter's NavigationCallback to RouteCallback, forwarding only lost and arrival events.
 * With the no-arg constructor, or a null callback, every event is ignored.
 */
package com.syverex.la.router.core;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * @Module 路由监听器适配实现
 * <p>
 * 路由监听器适配实现
 */
class RouteCallbackAdapter implements NavigationCallback {
    private RouteCallback callback;

    public RouteCallbackAdapter() {

    }

    public RouteCallbackAdapter(RouteCallback callback) {
        this.callback = callback;
    }

    /**
     * onFound and onInterrupt have no matching RouteCallback method and are ignored.
     */
    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        if (callback != null) {
            callback.onLost();
        }
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (callback != null) {
            callback.onArrival();
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
