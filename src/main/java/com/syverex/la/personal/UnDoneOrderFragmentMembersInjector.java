/*
 * Fills an UnDoneOrderFragment after it is created. First the base fragment's dispatching injector
 * is set through BaseFragmentMembersInjector, then the order list presenter. Each injectMembers
 * call asks both providers again.
 */
package com.syverex.la.personal;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UnDoneOrderFragmentMembersInjector implements MembersInjector<UnDoneOrderFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private Provider<OrderListContract.Presenter> presenterProvider;

  public UnDoneOrderFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<OrderListContract.Presenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UnDoneOrderFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(
        instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UnDoneOrderFragment instance, OrderListContract.Presenter presenter) {
    // Stores the presenter under its contract type, so any OrderListContract.Presenter
    // implementation can be supplied.
    instance.presenter = presenter;
  }
}
