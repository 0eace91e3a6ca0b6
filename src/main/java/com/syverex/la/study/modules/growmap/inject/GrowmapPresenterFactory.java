/*
 * Supplies the growmap presenter. Each get() takes a GrowmapPresenterImpl from the stored provider
 * and passes it through the module's static provideGrowmapPresenter. A null result is rejected
 * with a NullPointerException carrying the stated message.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.GrowmapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.syverex.la.study.modules.growmap.GrowmapPresenterImpl;

public final class GrowmapPresenterFactory implements Factory<GrowmapContract.GrowmapPresenter> {
    /**
     * Queried on every get(), so whether callers share one implementation or get new ones depends
     * on the provider passed in.
     */
    private final Provider<GrowmapPresenterImpl> presenterProvider;

    public GrowmapPresenterFactory(Provider<GrowmapPresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public GrowmapContract.GrowmapPresenter get() {
        return providePresenter();
    }

    public GrowmapContract.GrowmapPresenter providePresenter() {
        return Preconditions.checkNotNull(
                GrowmapModule.provideGrowmapPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory on each call, unlike the stateless factories that reuse one instance,
     * because each factory keeps its own provider.
     */
    public static Factory<GrowmapContract.GrowmapPresenter> create(
            Provider<GrowmapPresenterImpl> presenterProvider) {
        return new GrowmapPresenterFactory(presenterProvider);
    }
}
