/*
 * Fills a VerifyInfoActivity's dependencies from two providers: the fragment dispatching injector
 * goes to two base-class setters, then the presenter is written into the activity's presenter
 * field.
 */
package com.syverex.la.main.modules.verify;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VerifyInfoActivity_MembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private Provider<VerifyInfoContract.Presenter> presenter;

  public VerifyInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<VerifyInfoContract.Presenter> presenter) {
    this.fragmentInjector = fragmentInjector;
    this.presenter = presenter;
  }


  @Override
  public void injectMembers(Object instance) {
    // The cast means any instance that is not a VerifyInfoActivity fails here with a
    // ClassCastException.
    injectActivity((VerifyInfoActivity) instance);
  }

  public void injectActivity(VerifyInfoActivity instance) {
    // fragmentInjector.get() is called once for each setter, so each setter receives its own
    // result from the provider.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjector.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenter.get());
  }

  public static void injectPresenter(
      VerifyInfoActivity instance, VerifyInfoContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
