/*
 * Yields MessageCenterContract.IPresenter by getting a MessageCenterPresenter from its provider
 * and passing it through MessageCenterProvides.providePresenter.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.valvotro.opencourse.messagecenter.MessageCenterContract;
import com.valvotro.opencourse.messagecenter.MessageCenterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageCenterProvides_ProvidePresenterFactory implements Factory<MessageCenterContract.IPresenter> {
    private final MessageCenterProvides module;
    private final Provider<MessageCenterPresenter> presenterProvider;

    public MessageCenterProvides_ProvidePresenterFactory(MessageCenterProvides module, Provider<MessageCenterPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MessageCenterContract.IPresenter get() {
        // Calls the provider on every get and keeps no instance of its own. If providePresenter
        // returns null, checkNotNull throws a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.providePresenter(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor: it holds the module and provider and defers every lookup to
     * get.
     */
    public static Factory<MessageCenterContract.IPresenter> create(MessageCenterProvides module, Provider<MessageCenterPresenter> presenterProvider) {
        return new MessageCenterProvides_ProvidePresenterFactory(module, presenterProvider);
    }
}
