/*
 * Fills a BindingAccountActivity's injected members: the fragment dispatching injector through the
 * two base-class helpers, then the third-party login presenter. Each injectMembers call asks the
 * providers again.
 */
package com.syverex.la.main.modules.login;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

public final class BindingAccountActivity_MembersInjector implements MembersInjector<BindingAccountActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private Provider<ThirdPartyLoginContract.ThirdPartyLoginPresenter> mPresenterProvider;

  public BindingAccountActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ThirdPartyLoginContract.ThirdPartyLoginPresenter> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BindingAccountActivity instance) {
    // androidInjectorProvider.get() is called once for each base helper, so each helper gets
    // whatever the provider returns on its own call.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());

    BaseViewInjector.setDispatchingInjector(instance, androidInjectorProvider.get());

    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BindingAccountActivity instance, ThirdPartyLoginContract.ThirdPartyLoginPresenter mPresenter) {
    // Direct field write, so mPresenter has to be visible from this package.
    instance.mPresenter = mPresenter;
  }
}
