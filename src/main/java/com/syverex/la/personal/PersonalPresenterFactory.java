/*
 * Builds a new TreasureListPresenter on every get. The view from its provider goes to the
 * constructor, and afterwards a manager from the second provider is set through
 * ManagerMembersInjector.setManager. The presenter therefore has no manager while its constructor
 * runs.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.TradeListManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PersonalPresenterFactory implements Factory<TreasureListPresenter> {
    private final Provider<TreasureListContract.TreasureListContractView> viewProvider;
    private final Provider<TradeListManager> managerProvider;

    public PersonalPresenterFactory(Provider<TreasureListContract.TreasureListContractView> viewProvider, Provider<TradeListManager> managerProvider){

        this.viewProvider = viewProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public TreasureListPresenter get() {
        return createPresenter();
    }

    public TreasureListPresenter createPresenter() {
        TreasureListPresenter treasureListPresenter = new TreasureListPresenter(this.viewProvider.get());
        ManagerMembersInjector.setManager(treasureListPresenter, this.managerProvider.get());
        return treasureListPresenter;
    }

    /**
     * Static entry point that only stores both providers; nothing is built until get is called.
     */
    public static Factory<TreasureListPresenter> create(Provider<TreasureListContract.TreasureListContractView> viewProvider, Provider<TradeListManager> managerProvider){
        return new PersonalPresenterFactory(viewProvider, managerProvider);
    }
}
