package com.valvotro.opencourse.ui.fragment.personalcenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter with the view from the provider. Nothing is cached here.
 */
public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final Provider<IPersonalCenterContract.IOrderListContract.IView> iViewProvider;

  public OrderListPresenter_Factory(Provider<IPersonalCenterContract.IOrderListContract.IView> iViewProvider) {  
    this.iViewProvider = iViewProvider;
  }

  @Override
  public OrderListPresenter get() {  
    return new OrderListPresenter(iViewProvider.get());
  }

  public static Factory<OrderListPresenter> create(Provider<IPersonalCenterContract.IOrderListContract.IView> iViewProvider) {  
    return new OrderListPresenter_Factory(iViewProvider);
  }
}
