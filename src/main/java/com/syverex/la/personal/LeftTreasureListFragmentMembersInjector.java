/*
 * Fills a LeftTreasureListFragment's injected members. The child fragment injector is handed to
 * BaseFragmentMembersInjector, and the treasure-list presenter is written into the fragment's
 * presenter field. Both providers are asked again on each injection, child injector first.
 */
package com.syverex.la.personal;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LeftTreasureListFragmentMembersInjector
    implements MembersInjector<LeftTreasureListFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> childInjector;
  private Provider<TreasureListContract.TreasureListContractPresenter> presenterProvider;

  public LeftTreasureListFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<TreasureListContract.TreasureListContractPresenter> presenterProvider) {
    this.childInjector = childInjector;
    this.presenterProvider = presenterProvider;
  }

  public void injectMembers(LeftTreasureListFragment instance) {
    injectFields(instance);
  }

  public void injectFields(LeftTreasureListFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, childInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LeftTreasureListFragment instance,
      TreasureListContract.TreasureListContractPresenter presenter) {
    // Writes the field directly, so the fragment's presenter field must stay accessible from this
    // package.
    instance.presenter = presenter;
  }
}
