/*
 * Supplies the find-password view on demand by taking the activity from its provider and passing
 * it through ChooseAccountModule.provideNavigator. The static create method builds the factory,
 * and get delegates to provideNavigator. Each call reads the activity provider again and caches
 * nothing here.
 */
package com.syverex.la.main.modules.findpassword.di;

import com.syverex.la.main.modules.findpassword.ChooseAccountActivity;
import com.syverex.la.main.modules.findpassword.FindPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAccountViewFromActivityFactory implements Factory<FindPasswordContract.FindPasswordView> {
    private final ChooseAccountModule module;
    private final Provider<ChooseAccountActivity> activityProvider;

    @Override
    public FindPasswordContract.FindPasswordView get() {
        return provideNavigator();
    }

    public ChooseAccountViewFromActivityFactory(ChooseAccountModule module, Provider<ChooseAccountActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public FindPasswordContract.FindPasswordView provideNavigator() {
        // Dagger's checkNotNull throws a NullPointerException carrying this message when the
        // module method returns null, so a null view never reaches callers.
        return Preconditions.checkNotNull(this.module.provideNavigator(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FindPasswordContract.FindPasswordView> create(ChooseAccountModule module, Provider<ChooseAccountActivity> activityProvider) {
        return new ChooseAccountViewFromActivityFactory(module, activityProvider);
    }
}
