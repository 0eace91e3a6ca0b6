/*
 * Supplies RegisterContract.Presenter by passing the RegisterPresenter from listenerProvider to
 * RegisterActivityProvidesModule.provideRegisterView, which returns it unchanged as the contract
 * interface.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.main.modules.register.RegisterContract;
import com.syverex.la.main.modules.register.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterViewProviderFactory implements Factory<RegisterContract.Presenter> {
    private final RegisterActivityProvidesModule module;

    private final Provider<RegisterPresenter> listenerProvider;

    /**
     * module is needed because provideRegisterView is an instance method, not a static one.
     */
    public RegisterViewProviderFactory(RegisterActivityProvidesModule module, Provider<RegisterPresenter> listenerProvider) {
        this.module = module;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public RegisterContract.Presenter get() {
        return provide();
    }

    /**
     * Since provideRegisterView returns its argument, checkNotNull throws NullPointerException
     * only when listenerProvider itself gives null. Each call asks the provider again.
     */
    public RegisterContract.Presenter provide() {
        return Preconditions.checkNotNull(module.provideRegisterView(listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterContract.Presenter> create(RegisterActivityProvidesModule module, Provider<RegisterPresenter> listenerProvider) {
        return new RegisterViewProviderFactory(module, listenerProvider);
    }

}
