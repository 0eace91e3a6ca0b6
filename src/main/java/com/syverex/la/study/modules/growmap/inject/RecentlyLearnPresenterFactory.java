/*
 * Supplies the recently-learned presenter. Each get() takes a RecentlyLearnPresenter from the
 * provider and hands it to the module's providePresenter instance method. A null result raises a
 * NullPointerException with the stated message. The module and provider are fixed at construction
 * and reused by every call.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.RecentlyLearnContract;
import com.syverex.la.study.modules.growmap.RecentlyLearnPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentlyLearnPresenterFactory implements Factory<RecentlyLearnContract.RecentlyLearnPresenter> {
    /**
     * Needed because providePresenter is an instance method; a null module would fail only at the
     * first get(), not at construction.
     */
    private final RecentlyLearnModule module;
    private final Provider<RecentlyLearnPresenter> presenterProvider;

    public RecentlyLearnPresenterFactory(RecentlyLearnModule module, Provider<RecentlyLearnPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public RecentlyLearnContract.RecentlyLearnPresenter get() {
        return providePresenter();
    }

    /**
     * The provider is asked first and the module call second, so a failure in either surfaces from
     * this method.
     */
    public RecentlyLearnContract.RecentlyLearnPresenter providePresenter() {
        return Preconditions.checkNotNull(
                module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecentlyLearnContract.RecentlyLearnPresenter> create(
            RecentlyLearnModule module, Provider<RecentlyLearnPresenter> presenterProvider) {
        return new RecentlyLearnPresenterFactory(module, presenterProvider);
    }
}
