/*
 * Supplies BindQQContract.View2 by taking the activity from activityProvider and passing it to
 * BindQQPresenterModule.provideView. The module instance is kept because provideView is called on
 * it, not statically.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.main.modules.register.BindQQActivity;
import com.syverex.la.main.modules.register.BindQQContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindQQViewFactory implements Factory<BindQQContract.View2> {
    private final BindQQPresenterModule module;

    private final Provider<BindQQActivity> activityProvider;

    public BindQQViewFactory(BindQQPresenterModule module, Provider<BindQQActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public BindQQContract.View2 get() {
        return provide();
    }

    /**
     * Each call asks the provider and the module again, with nothing cached. If provideView
     * returns null, checkNotNull throws NullPointerException with the given message, so callers
     * never receive null.
     */
    public BindQQContract.View2 provide() {
        return Preconditions.checkNotNull(module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BindQQContract.View2> create(BindQQPresenterModule module, Provider<BindQQActivity> activityProvider) {
        return new BindQQViewFactory(module, activityProvider);
    }
}
