/*
 * Injects MistakeBookActivity with the dispatching fragment injector, set through both base-class
 * setters, and with its home presenter. injectMembers just delegates to injectActivity.
 */
package com.syverex.la.training.modules.mistakebook;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MistakeBookActivity_MembersInjector implements MembersInjector<MistakeBookActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<MistakeBookContract.HomePresenter> presenterProvider;

  public MistakeBookActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<MistakeBookContract.HomePresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MistakeBookActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(MistakeBookActivity instance) {
    // Sets the base fields before the presenter, calling the fragment-injector provider once for
    // each setter.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(MistakeBookActivity instance, MistakeBookContract.HomePresenter presenter) {
    // Writes the field directly, so it cannot be private.
    instance.presenter = presenter;
  }
}
