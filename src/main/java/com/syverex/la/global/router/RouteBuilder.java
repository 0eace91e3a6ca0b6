package com.syverex.la.global.router;

import android.content.Context;

import com.syverex.la.router.core.PostcardBuilder;
import com.syverex.la.router.core.RouteRequest;

/**
 * What the page routers' builder() returns: extras for the target page's params, then navigate.
 * The value's type decides how it is put, and must match the type the target page reads.
 */
public class RouteBuilder {
    private final PostcardBuilder postcard;

    public RouteBuilder(RouteRequest request) {
        postcard = request.build();
    }

    public RouteBuilder with(String key, String value) {
        postcard.withString(key, value);
        return this;
    }

    public RouteBuilder with(String key, int value) {
        postcard.withInt(key, value);
        return this;
    }

    public RouteBuilder with(String key, boolean value) {
        postcard.withBoolean(key, value);
        return this;
    }

    public RouteBuilder withFlags(int flags) {
        postcard.withFlags(flags);
        return this;
    }

    public Object navigate() {
        return postcard.navigate();
    }

    public Object navigate(Context context) {
        return postcard.navigate(context);
    }
}
