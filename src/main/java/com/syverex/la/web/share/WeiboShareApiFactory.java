/*
 * Dagger factory that builds the Weibo share API. It takes a Context from its provider and passes
 * it to WeiboShareModule.provideWeiboApi, and a null result throws with the given message.
 */
package com.syverex.la.web.share;

import android.content.Context;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeiboShareApiFactory implements Factory<IWeiboShareAPI> {
    private final Provider<Context> contextProvider;

    public WeiboShareApiFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public IWeiboShareAPI get() {
        // Nothing is cached here, so each call builds and registers a new API.
        return this.provideWeiboApi();
    }

    public static Factory<IWeiboShareAPI> create(Provider<Context> contextProvider) {
        return new WeiboShareApiFactory(contextProvider);
    }

    public IWeiboShareAPI provideWeiboApi() {
        return Preconditions.checkNotNull(WeiboShareModule.provideWeiboApi(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
