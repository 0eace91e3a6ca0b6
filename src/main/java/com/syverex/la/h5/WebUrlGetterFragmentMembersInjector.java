/*
 * Fills the dependencies of a WebUrlGetterFragment: first the base dialog's fragment injector,
 * then the presenter, each taken fresh from its provider on every injection.
 */
package com.syverex.la.h5;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentDialogMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebUrlGetterFragmentMembersInjector implements MembersInjector<WebUrlGetterFragment> {
  private Provider<WebUrlGetterContract.Presenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public WebUrlGetterFragmentMembersInjector(
      Provider<WebUrlGetterContract.Presenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.presenterProvider = presenterProvider;
    this.fragmentInjector = fragmentInjector;
  }

  @Override
  public void injectMembers(WebUrlGetterFragment instance) {
     injectFragment(instance);
  }

  /**
   * Each call reads both providers once, so injecting two fragments asks each provider twice.
   */
  public void injectFragment(WebUrlGetterFragment instance) {
    BaseFragmentDialogMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller can set the presenter without holding providers; it writes the fragment's
   * package-private field directly.
   */
  public static void injectPresenter(WebUrlGetterFragment instance, WebUrlGetterContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
