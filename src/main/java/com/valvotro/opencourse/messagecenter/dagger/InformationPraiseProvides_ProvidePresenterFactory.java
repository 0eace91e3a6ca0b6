/*
 * Serves InformationPraiseContract.IPresenter by requesting an InformationPraisePresenter from the
 * held provider and routing it through InformationPraiseProvides.providePresenter.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.valvotro.opencourse.messagecenter.InformationPraiseContract;
import com.valvotro.opencourse.messagecenter.InformationPraisePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InformationPraiseProvides_ProvidePresenterFactory implements Factory<InformationPraiseContract.IPresenter> {
    private final InformationPraiseProvides module;
    private final Provider<InformationPraisePresenter> presenterProvider;

    public InformationPraiseProvides_ProvidePresenterFactory(InformationPraiseProvides module, Provider<InformationPraisePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public InformationPraiseContract.IPresenter get() {
        // Each call fetches from presenterProvider anew, so sharing one presenter per activity
        // depends on the provider passed in. A null result makes checkNotNull throw a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.providePresenter(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates the factory without touching the provider; the lookup is deferred to get.
     */
    public static Factory<InformationPraiseContract.IPresenter> create(InformationPraiseProvides module, Provider<InformationPraisePresenter> presenterProvider) {
        return new InformationPraiseProvides_ProvidePresenterFactory(module, presenterProvider);
    }
}
