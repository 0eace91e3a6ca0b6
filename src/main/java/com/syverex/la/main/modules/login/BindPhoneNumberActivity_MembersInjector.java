/*
 * Fills a BindPhoneNumberActivity's injected members: the fragment dispatching injector through
 * the two base-class helpers, then the phone-bind presenter. Each injectMembers call asks the
 * providers again.
 */
package com.syverex.la.main.modules.login;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

public final class BindPhoneNumberActivity_MembersInjector implements MembersInjector<BindPhoneNumberActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private Provider<PhoneBindContract.PhoneBindPresenter> mPresenterProvider;

  public BindPhoneNumberActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<PhoneBindContract.PhoneBindPresenter> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BindPhoneNumberActivity instance) {
    // androidInjectorProvider.get() is called once for each base helper, so each helper gets
    // whatever the provider returns on its own call.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());

    BaseViewInjector.setDispatchingInjector(instance, androidInjectorProvider.get());

    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BindPhoneNumberActivity instance, PhoneBindContract.PhoneBindPresenter mPresenter) {
    // Direct field write, so mPresenter has to be visible from this package.
    instance.mPresenter = mPresenter;
  }
}
