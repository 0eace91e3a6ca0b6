/*
 * Supplies the section detail presenter. Each get() takes a SectionDetailPresenterImpl from the
 * provider and passes it through the module's provideSectionPresenter instance method. A null
 * result is rejected with a NullPointerException. Both collaborators are set once at construction
 * and shared by all calls.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.SectionDetailContract;
import com.syverex.la.study.modules.growmap.SectionDetailPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionDetailPresenterFactory
        implements Factory<SectionDetailContract.SectionDetailPresenter> {
    /**
     * Held because provideSectionPresenter is an instance method; a null module fails only when
     * get() is first called.
     */
    private final SectionDetailModule module;
    private final Provider<SectionDetailPresenterImpl> presenterProvider;

    public SectionDetailPresenterFactory(
            SectionDetailModule module, Provider<SectionDetailPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SectionDetailContract.SectionDetailPresenter get() {
        return provideSectionPresenter();
    }

    /**
     * Order matters only for errors: the provider runs before the module method, and the null
     * check runs last.
     */
    public SectionDetailContract.SectionDetailPresenter provideSectionPresenter() {
        return Preconditions.checkNotNull(
                module.provideSectionPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory per call, since each one keeps its own module and provider.
     */
    public static Factory<SectionDetailContract.SectionDetailPresenter> create(
            SectionDetailModule module, Provider<SectionDetailPresenterImpl> presenterProvider) {
        return new SectionDetailPresenterFactory(module, presenterProvider);
    }
}
