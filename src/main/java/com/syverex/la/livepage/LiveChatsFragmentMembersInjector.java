/*
 * Injects LiveChatsFragment by handing the fragment dispatching injector to the base fragment
 * setter first and then storing the chats presenter in mPresenter. Each injection calls get() on
 * both providers again.
 */
package com.syverex.la.livepage;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.livepage.LiveChatsContract.LiveChatsPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class LiveChatsFragmentMembersInjector implements MembersInjector<LiveChatsFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<LiveChatsPresenter> presenterProvider;

  public LiveChatsFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LiveChatsPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LiveChatsFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LiveChatsFragment fragment) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(
        fragment, fragmentInjectorProvider.get());
    setPresenter(fragment, presenterProvider.get());
  }

  /**
   * Accepts Object and casts to LiveChatsPresenter, so a wrong type fails with ClassCastException
   * at injection time. The field is written directly from this class, so it cannot be private.
   */
  public static void setPresenter(LiveChatsFragment fragment, Object presenter) {
    fragment.mPresenter = (LiveChatsPresenter) presenter;
  }
}
