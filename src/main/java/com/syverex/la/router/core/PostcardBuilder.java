/*
 * Wraps an ARouter Postcard behind a chainable builder. applyRequest must run first, because it
 * creates the postcard from the request's path and transition animations, and every with method
 * writes into that postcard. RouteRequest.build does this step. Each with method forwards its key
 * and value and returns the builder. The three navigate variants differ in context and request
 * code: navigate uses -1, which starts no result request, and navigateForResult passes the
 * caller's code. All three pass the static callback field.
 */
package com.syverex.la.router.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @Module PostcardBuilder class
 * <p>
 * Postcard的构建类，对外隐藏具体的Postcard实现，但是能外形式兼容。
 */
public class PostcardBuilder {
    private Postcard postcard;

    public PostcardBuilder applyRequest(RouteRequest request) {
        // Replaces any postcard from an earlier applyRequest, dropping extras set on it.
        postcard = ARouter.getInstance().build(request.path);
        postcard.withTransition(request.enterAnim, request.exitAnim);
        return this;
    }

    public PostcardBuilder withString(String key, String value) {
        postcard.withString(key, value);
        return this;
    }

    public PostcardBuilder withInt(String key, int value) {
        postcard.withInt(key, value);
        return this;
    }

    public PostcardBuilder withLong(String key, long value) {
        postcard.withLong(key, value);
        return this;
    }

    public PostcardBuilder withBoolean(String key, boolean value) {
        postcard.withBoolean(key, value);
        return this;
    }

    public PostcardBuilder withExtras(Bundle bundle) {
        postcard.with(bundle);
        return this;
    }

    public PostcardBuilder withFlags(int flags) {
        postcard.withFlags(flags);
        return this;
    }

    public PostcardBuilder withBundle(String key, Bundle value) {
        postcard.withBundle(key, value);
        return this;
    }

    private static RouteCallbackAdapter callback;

    public Object navigate() {
        // A null context leaves ARouter to pick its own context for the launch.
        return ARouter.getInstance().navigation(null, postcard, -1, callback);
    }

    public Object navigate(Context context) {
        return ARouter.getInstance().navigation(context, postcard, -1, callback);
    }

    public Object navigateForResult(Activity mContext, int requestCode) {
        return ARouter.getInstance().navigation(mContext, postcard, requestCode, callback);
    }
}
