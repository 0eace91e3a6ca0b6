/*
 * Injects a LiveSummaryFragment that already exists. The dispatching fragment injector is set
 * through the base fragment's injector, and then the presenter is written to mPresenter. Each
 * injection pulls a new value from both providers.
 */
package com.syverex.la.allaboutplay.liveplay;

import android.support.v4.app.Fragment;

import javax.inject.Provider;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class LiveSummaryFragmentMembersInjector implements MembersInjector<LiveSummaryFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<LivePlayContract2.LivePlayPresenter> presenterProvider;

  public LiveSummaryFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LivePlayContract2.LivePlayPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LiveSummaryFragment instance) {
    injectFields(instance);
  }

  public void injectFields(LiveSummaryFragment instance) {
    // The base fragment field is set first, then the presenter. injectPresenter is static, so a
    // caller can set only mPresenter.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LiveSummaryFragment instance, LivePlayContract2.LivePlayPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
