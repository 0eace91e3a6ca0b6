/*
 * Supplies OrderListPresenter2's manager field, either from the held provider through
 * injectMembers or through the static injectManager that the factory calls.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.OrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListPresenterMembersInjector implements MembersInjector<OrderListPresenter2> {
  private Provider<OrderManager> managerProvider;

  public OrderListPresenterMembersInjector(Provider<OrderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(OrderListPresenter2 instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(OrderListPresenter2 instance, OrderManager manager) {
    // Writes the field directly, which works only from within the same package.
    instance.manager = manager;
  }
}
