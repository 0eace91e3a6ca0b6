/*
 * Supplies the select-term presenter. Each get() takes a SelectTermPresenter from the provider and
 * passes it through SelectBookVersionModule2's static providePresenter. A null result raises a
 * NullPointerException with the stated message.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.SelectTermContract;
import com.syverex.la.study.modules.growmap.SelectTermPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectBookVersionPresenterFactory2 implements Factory<SelectTermContract.Presenter> {
    /**
     * Called on every get(), so sharing of the presenter across calls depends on the provider
     * given to create().
     */
    private final Provider<SelectTermPresenter> presenterProvider;

    public SelectBookVersionPresenterFactory2(Provider<SelectTermPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SelectTermContract.Presenter get() {
        return providePresenter();
    }

    /**
     * The module returns its argument unchanged, so a null can only come from the provider, and it
     * fails here.
     */
    public SelectTermContract.Presenter providePresenter() {
        return Preconditions.checkNotNull(
                SelectBookVersionModule2.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectTermContract.Presenter> create(
            Provider<SelectTermPresenter> presenterProvider) {
        return new SelectBookVersionPresenterFactory2(presenterProvider);
    }
}
