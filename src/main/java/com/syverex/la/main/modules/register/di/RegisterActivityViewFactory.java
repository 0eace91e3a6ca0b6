/*
 * Supplies RegisterContract.View2 by handing the activity from activityProvider to
 * RegisterActivityProvidesModule.provideRegisterActivityView, which returns that same activity.
 * The module instance is held because that provider method is not static.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.main.modules.register.RegisterActivity;
import com.syverex.la.main.modules.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterActivityViewFactory implements Factory<RegisterContract.View2> {
    private final RegisterActivityProvidesModule module;

    private final Provider<RegisterActivity> activityProvider;

    public RegisterActivityViewFactory(RegisterActivityProvidesModule module, Provider<RegisterActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public RegisterContract.View2 get() {
        return provide();
    }

    /**
     * provideRegisterActivityView returns its argument unchanged, so checkNotNull throws
     * NullPointerException, with its message, only when the activity provider gives null. Each
     * call repeats the lookup.
     */
    public RegisterContract.View2 provide() {
        return Preconditions.checkNotNull(module.provideRegisterActivityView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterContract.View2> create(RegisterActivityProvidesModule module, Provider<RegisterActivity> activityProvider) {
        return new RegisterActivityViewFactory(module, activityProvider);
    }

}
