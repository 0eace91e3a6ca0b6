/*
 * Sets OrderDetailPresenter's manager field, from the held provider in injectMembers or from a
 * given instance in injectManager, which the factory calls after construction.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.OrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPresenterMembersInjector
    implements MembersInjector<OrderDetailPresenter> {
  private Provider<OrderManager> managerProvider;

  public OrderDetailPresenterMembersInjector(Provider<OrderManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(OrderDetailPresenter instance, OrderManager manager) {
    // Writes the field directly, which requires this class to be in the presenter's package.
    instance.manager = manager;
  }
}
