/*
 * Fills a DoneOrderFragment's injected members from two providers. The child fragment injector
 * goes through BaseFragmentMembersInjector, and the presenter is written straight into the
 * fragment's presenter field. Each injectMembers call asks both providers again, so whether a
 * fragment gets a new or a shared presenter depends on how that provider is bound.
 */
package com.syverex.la.personal;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DoneOrderFragmentMembersInjector implements MembersInjector<DoneOrderFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> childInjector;
  private Provider<DoneOrderContract.DoneOrderContractPresenter> presenterProvider;

  public DoneOrderFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<DoneOrderContract.DoneOrderContractPresenter> presenterProvider) {
    this.childInjector = childInjector;
    this.presenterProvider = presenterProvider;
  }

  public void injectMembers(DoneOrderFragment instance) {
    injectFields(instance);
  }

  /**
   * The child injector is set before the presenter, and both get() calls happen on every
   * injection.
   */
  public void injectFields(DoneOrderFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, childInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(
      DoneOrderFragment instance, DoneOrderContract.DoneOrderContractPresenter presenter) {
    instance.presenter = presenter;
  }
}
