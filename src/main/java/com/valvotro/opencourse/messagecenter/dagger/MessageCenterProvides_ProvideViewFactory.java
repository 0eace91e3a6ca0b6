/*
 * Yields MessageCenterContract.IView by fetching the MessageCenterActivity from its provider and
 * passing it through provideView, which returns the activity itself.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.valvotro.opencourse.messagecenter.MessageCenterActivity;
import com.valvotro.opencourse.messagecenter.MessageCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageCenterProvides_ProvideViewFactory implements Factory<MessageCenterContract.IView> {
    private final MessageCenterProvides module;
    private final Provider<MessageCenterActivity> activityProvider;

    public MessageCenterProvides_ProvideViewFactory(MessageCenterProvides module, Provider<MessageCenterActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public MessageCenterContract.IView get() {
        // No instance is kept between calls. A null activity would come back null from provideView
        // and make checkNotNull throw a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideView(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Keeps only references; the activity is not fetched until get is called.
     */
    public static Factory<MessageCenterContract.IView> create(MessageCenterProvides module, Provider<MessageCenterActivity> activityProvider) {
        return new MessageCenterProvides_ProvideViewFactory(module, activityProvider);
    }
}
