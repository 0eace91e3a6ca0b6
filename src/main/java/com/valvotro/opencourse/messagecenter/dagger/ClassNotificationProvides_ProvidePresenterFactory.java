/*
 * Supplies ClassNotificationContract.IPresenter on demand by pulling a ClassNotificationPresenter
 * from its provider and passing it through the module's providePresenter, rejecting a null result.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.valvotro.opencourse.messagecenter.ClassNotificationContract;
import com.valvotro.opencourse.messagecenter.ClassNotificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassNotificationProvides_ProvidePresenterFactory implements Factory<ClassNotificationContract.IPresenter> {
    private final ClassNotificationProvides module;
    private final Provider<ClassNotificationPresenter> presenterProvider;

    public ClassNotificationProvides_ProvidePresenterFactory(ClassNotificationProvides module, Provider<ClassNotificationPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ClassNotificationContract.IPresenter get() {
        // Each get asks presenterProvider for a presenter anew, so any reuse across calls depends
        // on what that provider does. Preconditions.checkNotNull throws a NullPointerException
        // with this message if providePresenter returns null.
        return Preconditions.checkNotNull(this.module.providePresenter(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClassNotificationContract.IPresenter> create(ClassNotificationProvides module, Provider<ClassNotificationPresenter> presenterProvider) {
        return new ClassNotificationProvides_ProvidePresenterFactory(module, presenterProvider);
    }
}
