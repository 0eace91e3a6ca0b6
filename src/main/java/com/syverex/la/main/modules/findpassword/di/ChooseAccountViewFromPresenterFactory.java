/*
 * Supplies the find-password presenter on demand by taking a FindPasswordPresenterImpl from its
 * provider and passing it through ChooseAccountModule.providePresenterView. The static create
 * method builds the factory, and get delegates to providePresenterView. Any reuse of the presenter
 * depends on the provider passed in, because this class caches nothing.
 */
package com.syverex.la.main.modules.findpassword.di;

import com.syverex.la.main.modules.findpassword.FindPasswordContract;
import com.syverex.la.main.modules.findpassword.FindPasswordPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAccountViewFromPresenterFactory implements Factory<FindPasswordContract.FindPasswordPresenter> {
    private final ChooseAccountModule module;
    private final Provider<FindPasswordPresenterImpl> presenterProvider;

    @Override
    public FindPasswordContract.FindPasswordPresenter get() {
        return providePresenterView();
    }

    public ChooseAccountViewFromPresenterFactory(ChooseAccountModule module, Provider<FindPasswordPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public FindPasswordContract.FindPasswordPresenter providePresenterView() {
        // Dagger's checkNotNull throws a NullPointerException with this message if the module
        // returns null, so callers never receive a null presenter.
        return Preconditions.checkNotNull(this.module.providePresenterView(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FindPasswordContract.FindPasswordPresenter> create(ChooseAccountModule module, Provider<FindPasswordPresenterImpl> presenterProvider) {
        return new ChooseAccountViewFromPresenterFactory(module, presenterProvider);
    }
}
