/*
 * Sets a presenter's mTreasureManager field from the provider; the static overload lets the
 * presenter factory set it with a value it already has.
 */
package com.syverex.la.mytreasure;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTreasurePresenter_MembersInjector implements MembersInjector<MyTreasurePresenter> {

  private Provider<TreasureManager> managerProvider;

  public MyTreasurePresenter_MembersInjector(Provider<TreasureManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(MyTreasurePresenter instance) {
    injectTreasureManager(instance);
  }

  public void injectTreasureManager(MyTreasurePresenter instance) {
    injectTreasureManager(instance, managerProvider.get());
  }

  public static void injectTreasureManager(MyTreasurePresenter instance, TreasureManager proxy) {
    instance.mTreasureManager = proxy;
  }
}
