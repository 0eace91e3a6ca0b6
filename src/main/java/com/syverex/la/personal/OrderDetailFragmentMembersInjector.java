/*
 * Gives an OrderDetailFragment its Dagger dependencies. injectFields first passes a fragment
 * injector to the base fragment's static setter, then assigns the presenter field. The presenter
 * provider is asked once per injection, so the presenter's lifetime follows that provider's scope.
 */
package com.syverex.la.personal;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderDetailFragmentMembersInjector implements MembersInjector<OrderDetailFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector;

  private Provider<OrderDetailContract.Presenter> presenterProvider;

  public OrderDetailFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector,
      Provider<OrderDetailContract.Presenter> presenterProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    injectFields(instance);
  }

  public void injectFields(OrderDetailFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, dispatchingInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the presenter field can be set without an injector instance. It overwrites any
   * presenter already assigned.
   */
  public static void injectPresenter(
      OrderDetailFragment instance, OrderDetailContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
