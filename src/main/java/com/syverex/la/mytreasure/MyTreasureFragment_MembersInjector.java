/*
 * Injects a MyTreasureFragment. It first gives the base fragment its child injector and then sets
 * the presenter field. Each injection takes a new value from each provider. The static
 * injectPresenter accepts an Object and casts it, so a value of the wrong type fails with
 * ClassCastException when it is assigned.
 */
package com.syverex.la.mytreasure;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyTreasureFragment_MembersInjector implements MembersInjector<MyTreasureFragment> {

  private Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  private Provider<MyTreasureContract.Presenter> presenterProvider;

  public MyTreasureFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<MyTreasureContract.Presenter> presenterProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyTreasureFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MyTreasureFragment instance) {
    // The base fragment's injector is set before the presenter, and both happen within this one
    // call.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, childInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyTreasureFragment instance, Object proxy) {
    // The field is package-private, which lets this class in the same package assign it.
    instance.mPresenter = ((MyTreasureContract.Presenter) proxy);
  }
}
