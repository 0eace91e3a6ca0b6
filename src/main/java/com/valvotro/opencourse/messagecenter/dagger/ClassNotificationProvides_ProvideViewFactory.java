/*
 * Supplies ClassNotificationContract.IView by taking the ClassNotificationActivity from its
 * provider and passing it through the module's provideView, which returns that same activity.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.valvotro.opencourse.messagecenter.ClassNotificationActivity;
import com.valvotro.opencourse.messagecenter.ClassNotificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassNotificationProvides_ProvideViewFactory implements Factory<ClassNotificationContract.IView> {
    private final ClassNotificationProvides module;
    private final Provider<ClassNotificationActivity> activityProvider;

    public ClassNotificationProvides_ProvideViewFactory(ClassNotificationProvides module, Provider<ClassNotificationActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ClassNotificationContract.IView get() {
        // The activity provider is read on every call. A null from provideView, which can only
        // happen if the provider yields null, makes checkNotNull throw a NullPointerException
        // instead of returning null.
        return Preconditions.checkNotNull(this.module.provideView(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the module and provider; no activity is fetched until get is called.
     */
    public static Factory<ClassNotificationContract.IView> create(ClassNotificationProvides module, Provider<ClassNotificationActivity> activityProvider) {
        return new ClassNotificationProvides_ProvideViewFactory(module, activityProvider);
    }
}
