package com.syverex.la.router.core;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * @Module 路由监听器适配实现
 * <p>
 * 路由监听器适配实现
 */
class RouteCallbackAdapter implements NavigationCallback {
    /**
     * Null when built with the no-arg constructor; every method then does nothing.
     */
    private RouteCallback callback;

    public RouteCallbackAdapter() {

    }

    public RouteCallbackAdapter(RouteCallback callback) {
        this.callback = callback;
    }

    /**
     * a and d have no matching RouteCallback method and are ignored.
     */
    @Override
    public void a(Postcard postcard) {
    }

    @Override
    public void b(Postcard postcard) {
        if (callback != null) {
            callback.onLost();
        }
    }

    @Override
    public void c(Postcard postcard) {
        if (callback != null) {
            callback.onArrival();
        }
    }

    @Override
    public void d(Postcard postcard) {
    }
}
