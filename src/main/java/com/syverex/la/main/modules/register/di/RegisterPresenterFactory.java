/*
 * Supplies BindQQContract.Presenter by passing the BindQQPresenter from presenterProvider to
 * BindQQPresenterModule.providePresenter. The module instance is kept because providePresenter is
 * called on it rather than statically.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.main.modules.register.BindQQContract;
import com.syverex.la.main.modules.register.BindQQPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<BindQQContract.Presenter> {
    private final BindQQPresenterModule module;

    private final Provider<BindQQPresenter> presenterProvider;

    public RegisterPresenterFactory(BindQQPresenterModule module, Provider<BindQQPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public BindQQContract.Presenter get() {
        return provide();
    }

    /**
     * The presenter is fetched anew from presenterProvider on each call. If providePresenter
     * returns null, checkNotNull throws NullPointerException with the message shown, so callers
     * never see null.
     */
    public BindQQContract.Presenter provide() {
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BindQQContract.Presenter> create(BindQQPresenterModule module, Provider<BindQQPresenter> presenterProvider) {
        return new RegisterPresenterFactory(module, presenterProvider);
    }

}
