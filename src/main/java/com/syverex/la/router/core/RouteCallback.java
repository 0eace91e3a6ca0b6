package com.syverex.la.router.core;

/**
 * @Module 路由监听器
 * <p>
 * 发起路由的时候可以传入，路由成功与否的回调。
 */
public interface RouteCallback {
    /**
     * Reached through RouteCallbackAdapter: onArrival from c, onLost from b.
     */
    void onArrival();
    void onLost();

}
