/*
 * Dagger factory that builds a DownloadContract.LoadingView2 by passing the fragment from the view
 * provider into CacheDownGoingProvidesModule.providePresenter. Each get call resolves the fragment
 * again and calls the module again, so nothing is cached here.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.modules.download.DownloadContract;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<DownloadContract.LoadingView2> {
    private final CacheDownGoingBindingsModule.CacheDownGoingProvidesModule module;

    private final Provider<CacheDownGoingFragment> view;

    public ProvidePresenterFactory(CacheDownGoingBindingsModule.CacheDownGoingProvidesModule module, Provider<CacheDownGoingFragment> view) {
        this.module = module;
        this.view = view;
    }

    @Override
    public DownloadContract.LoadingView2 get() {
        return providePresenter();
    }

    public DownloadContract.LoadingView2 providePresenter() {
        // The fragment provider is resolved before the module runs. A null result from the module
        // throws instead of being returned.
        return Preconditions.checkNotNull(
                module.providePresenter(view.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DownloadContract.LoadingView2> create(
            CacheDownGoingBindingsModule.CacheDownGoingProvidesModule module, Provider<CacheDownGoingFragment> view) {
        return new ProvidePresenterFactory(module, view);
    }
}
