/*
 * Dagger factory that builds a new MyTreasurePresenter on each get(). It first calls the
 * constructor with a view from viewProvider, and then sets mTreasureManager through the members
 * injector. Because of that order, mTreasureManager is still null while the constructor runs.
 */
package com.syverex.la.mytreasure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTreasurePresenter_Factory implements Factory<MyTreasurePresenter> {

  private final Provider<MyTreasureContract.View2> viewProvider;

  private final Provider<TreasureManager> managerProvider;

  public MyTreasurePresenter_Factory(Provider<MyTreasureContract.View2> viewProvider,
      Provider<TreasureManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MyTreasurePresenter get() {
    return createPresenter();
  }

  public MyTreasurePresenter createPresenter() {
    MyTreasurePresenter presenter = new MyTreasurePresenter(viewProvider.get());
    MyTreasurePresenter_MembersInjector.injectTreasureManager(presenter, managerProvider.get());
    return presenter;
  }

  public static Factory<MyTreasurePresenter> create(Provider<MyTreasureContract.View2> viewProvider,
      Provider<TreasureManager> managerProvider) {
    return new MyTreasurePresenter_Factory(viewProvider, managerProvider);
  }
}
