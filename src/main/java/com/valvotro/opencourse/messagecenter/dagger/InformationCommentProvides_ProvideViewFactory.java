/*
 * Produces InformationCommentContract.IView by reading the InformationCommentActivity from its
 * provider and returning it through provideView, which hands back the same object.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.valvotro.opencourse.messagecenter.InformationCommentActivity;
import com.valvotro.opencourse.messagecenter.InformationCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InformationCommentProvides_ProvideViewFactory implements Factory<InformationCommentContract.IView> {
    private final InformationCommentProvides module;
    private final Provider<InformationCommentActivity> activityProvider;

    public InformationCommentProvides_ProvideViewFactory(InformationCommentProvides module, Provider<InformationCommentActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public InformationCommentContract.IView get() {
        // The provider is consulted on every call. Since provideView returns its argument, the
        // null check fails only when the provider itself yields null, and then throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideView(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InformationCommentContract.IView> create(InformationCommentProvides module, Provider<InformationCommentActivity> activityProvider) {
        return new InformationCommentProvides_ProvideViewFactory(module, activityProvider);
    }
}
