/*
 * Builds a DoneOrderPresenter in two steps. First it passes the view from viewProvider to the
 * constructor, then it injects the OrderManager field through DoneOrderPresenterMembersInjector.
 * Each get() call creates a new presenter.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.OrderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoneOrderPresenterFactory implements Factory<DoneOrderPresenter> {
  private final Provider<DoneOrderContract.DoneOrderContractView> viewProvider;

  private final Provider<OrderManager> managerProvider;

  public DoneOrderPresenterFactory(
      Provider<DoneOrderContract.DoneOrderContractView> viewProvider,
      Provider<OrderManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public DoneOrderPresenter get() {
    // The manager is set only after the constructor returns, so the constructor must not use it.
    DoneOrderPresenter instance = new DoneOrderPresenter(viewProvider.get());
    DoneOrderPresenterMembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps both providers in a new factory. No presenter is built until
   * get() is called.
   */
  public static Factory<DoneOrderPresenter> create(
      Provider<DoneOrderContract.DoneOrderContractView> viewProvider,
      Provider<OrderManager> managerProvider) {
    return new DoneOrderPresenterFactory(viewProvider, managerProvider);
  }
}
