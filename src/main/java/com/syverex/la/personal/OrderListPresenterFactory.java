/*
 * Creates a new OrderListPresenter2 on each get call from the two providers. The view goes to the
 * constructor, then OrderListPresenterMembersInjector sets the OrderManager on the instance before
 * it is returned.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.OrderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter2> {
  private final Provider<OrderListContract.View2> viewProvider;

  private final Provider<OrderManager> managerProvider;

  public OrderListPresenterFactory(
      Provider<OrderListContract.View2> viewProvider, Provider<OrderManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderListPresenter2 get() {
    OrderListPresenter2 instance = new OrderListPresenter2(viewProvider.get());
    OrderListPresenterMembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Static helper that returns a new factory around the given providers.
   */
  public static Factory<OrderListPresenter2> create(
      Provider<OrderListContract.View2> viewProvider, Provider<OrderManager> managerProvider) {
    return new OrderListPresenterFactory(viewProvider, managerProvider);
  }
}
