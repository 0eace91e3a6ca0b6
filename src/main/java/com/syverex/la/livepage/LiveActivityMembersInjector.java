/*
 * Fills LiveActivity's injected members. The fragment dispatching injector goes to both base-class
 * setters first, and then the presenter is stored in the activity's mPresenter field. Each
 * injection calls get() on the providers again.
 */
package com.syverex.la.livepage;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.livepage.LivePlayContract.Presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class LiveActivityMembersInjector implements MembersInjector<LiveActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<Presenter> presenterProvider;

  public LiveActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Presenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LiveActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(LiveActivity activity) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        activity, fragmentInjectorProvider.get());
    // The fragment injector provider is called a second time here instead of reusing the first
    // result. Both setters get the same object only if the provider returns a shared one.
    BaseViewInjector.setDispatchingInjector(activity, fragmentInjectorProvider.get());
    setPresenter(activity, presenterProvider.get());
  }

  /**
   * Takes Object and casts, so anything that is not a Presenter throws ClassCastException.
   */
  public static void setPresenter(LiveActivity activity, Object presenter) {
    activity.mPresenter = (Presenter) presenter;
  }
}
