/*
 * Produces InformationCommentContract.IPresenter for the comment screen. It asks its provider for
 * an InformationCommentPresenter and hands it to the module's providePresenter, which returns it
 * as the interface.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.valvotro.opencourse.messagecenter.InformationCommentContract;
import com.valvotro.opencourse.messagecenter.InformationCommentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InformationCommentProvides_ProvidePresenterFactory implements Factory<InformationCommentContract.IPresenter> {
    private final InformationCommentProvides module;
    private final Provider<InformationCommentPresenter> presenterProvider;

    public InformationCommentProvides_ProvidePresenterFactory(InformationCommentProvides module, Provider<InformationCommentPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public InformationCommentContract.IPresenter get() {
        // Nothing is cached here, so each get makes a fresh provider call. checkNotNull turns a
        // null from providePresenter into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(this.module.providePresenter(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the references; nothing is looked up until get is called.
     */
    public static Factory<InformationCommentContract.IPresenter> create(InformationCommentProvides module, Provider<InformationCommentPresenter> presenterProvider) {
        return new InformationCommentProvides_ProvidePresenterFactory(module, presenterProvider);
    }
}
