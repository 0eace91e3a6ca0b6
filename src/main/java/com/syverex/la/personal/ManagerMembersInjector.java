/*
 * Injects a TradeListManager into a TreasureListPresenter. Each injectMembers call takes one
 * manager from the provider and passes it to the static setManager, which writes the presenter's
 * manager field directly.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.TradeListManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ManagerMembersInjector implements MembersInjector<TreasureListPresenter>{
    private Provider<TradeListManager> managerProvider;

    public ManagerMembersInjector(Provider<TradeListManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public void injectMembers(TreasureListPresenter instance) {
        injectManager(instance);
    }

    public void injectManager(TreasureListPresenter instance){
        setManager(instance,managerProvider.get());
    }

    /**
     * Static, so PersonalPresenterFactory can also call it right after it constructs the
     * presenter.
     */
    public static void setManager(TreasureListPresenter presenter, TradeListManager manager){
        presenter.manager = manager;
    }
}
