/*
 * Dagger module whose nested providers module binds the presenter interface to MyTreasurePresenter
 * and View2 to the fragment, each one per fragment scope.
 */
package com.syverex.la.mytreasure;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class MyTreasureModule {

  @Module
  public static class MyTreasureProvidersModule {

    @FragmentScope
    @Provides
    public MyTreasureContract.Presenter providePresenter(MyTreasurePresenter presenter) {
      return presenter;
    }

    @FragmentScope
    @Provides
    public MyTreasureContract.View2 provideView(MyTreasureFragment fragment) {
      return fragment;
    }

  }

}
