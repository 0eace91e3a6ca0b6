/*
 * Fills a LearnActivity's injected members. The child injector is given to both
 * BaseActivityMembersInjector and BaseViewInjector, and the learn-list presenter is written into
 * the activity's presenter field. Every injectMembers call reads the providers again.
 */
package com.syverex.la.personal;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LearnActivityMembersInjector implements MembersInjector<LearnActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> childInjector;
  private Provider<LearnListContract.LearnListContractPresenter> presenterProvider;

  public LearnActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<LearnListContract.LearnListContractPresenter> presenterProvider) {
    this.childInjector = childInjector;
    this.presenterProvider = presenterProvider;
  }

  public void injectMembers(LearnActivity instance) {
    injectFields(instance);
  }

  public void injectFields(LearnActivity instance) {
    // childInjector.get() is called once for each setter, so each setter receives whatever the
    // provider returns on that call.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, childInjector.get());
    BaseViewInjector.setDispatchingInjector(instance, childInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LearnActivity instance, LearnListContract.LearnListContractPresenter presenter) {
    // Writes the field directly, so presenter must remain package-visible.
    instance.presenter = presenter;
  }
}
