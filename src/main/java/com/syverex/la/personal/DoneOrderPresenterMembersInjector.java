/*
 * Sets the OrderManager field on a DoneOrderPresenter that already exists. The factory calls the
 * static injectManager right after construction, and injectMembers does the same using this
 * class's own provider.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.OrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoneOrderPresenterMembersInjector implements MembersInjector<DoneOrderPresenter> {
  private Provider<OrderManager> managerProvider;

  public DoneOrderPresenterMembersInjector(Provider<OrderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public void injectMembers(DoneOrderPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(DoneOrderPresenter instance) {
    injectManager(instance, managerProvider.get());
  }

  /**
   * Writes the field directly, so manager must stay package-visible.
   */
  public static void injectManager(DoneOrderPresenter instance, OrderManager manager) {
    instance.manager = manager;
  }
}
