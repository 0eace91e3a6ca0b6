/*
 * Injects a TrainHomeActivity's fields. The fragment dispatching injector is handed to both
 * base-class setters, and then the presenter is assigned to the activity's package-visible field.
 * Each injectMembers call queries the providers anew, so the two base setters may receive separate
 * results of get.
 */
package com.syverex.la.training.modules.home;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TrainHomeMembersInjector implements MembersInjector<TrainHomeActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<TrainHomeContract.TrainHomePresenterContract> presenterProvider;

  public TrainHomeMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<TrainHomeContract.TrainHomePresenterContract> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TrainHomeActivity instance) {
    injectFields(instance);
  }

  public void injectFields(TrainHomeActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    // setPresenter writes the field directly, which works only because presenter is
    // package-private and this class is in the activity's package.
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(TrainHomeActivity instance,
      TrainHomeContract.TrainHomePresenterContract presenter) {
    instance.presenter = presenter;
  }
}
