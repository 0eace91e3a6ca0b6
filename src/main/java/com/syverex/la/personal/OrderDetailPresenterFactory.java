/*
 * Creates a new OrderDetailPresenter on each get call. It passes the provided view to the
 * constructor, then sets the provided OrderManager through OrderDetailPresenterMembersInjector
 * before returning the instance.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.OrderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailContract.View2> viewProvider;

  private final Provider<OrderManager> managerProvider;

  public OrderDetailPresenterFactory(
      Provider<OrderDetailContract.View2> viewProvider, Provider<OrderManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    OrderDetailPresenter instance = new OrderDetailPresenter(viewProvider.get());
    OrderDetailPresenterMembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Static helper that wraps the two providers in a new factory; no presenter is built until get
   * is called.
   */
  public static Factory<OrderDetailPresenter> create(
      Provider<OrderDetailContract.View2> viewProvider, Provider<OrderManager> managerProvider) {
    return new OrderDetailPresenterFactory(viewProvider, managerProvider);
  }
}
