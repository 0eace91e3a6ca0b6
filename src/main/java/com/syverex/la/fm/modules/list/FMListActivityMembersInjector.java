/*
 * Injects an FMListActivity's dependencies: a fragment injector goes into both base-class setters,
 * and the presenter is written straight into the activity's presenter field. injectMembers casts
 * its argument, so anything but an FMListActivity throws ClassCastException.
 */
package com.syverex.la.fm.modules.list;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FMListActivityMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<FMListContract.FMListActions> presenterProvider;

  public FMListActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<FMListContract.FMListActions> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((FMListActivity) instance);
  }

  public void injectFields(FMListActivity instance) {
    // get() is called once for each setter, so the two setters receive the same injector only if
    // the provider returns the same instance each time.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());

    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());


    // The presenter is set last, after both injector setters have run.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FMListActivity instance,
      FMListContract.FMListActions presenter) {
    instance.presenter = presenter;
  }
}
