/*
 * Puts the injected dependencies into a PaymentCenterActivity. The fragment injector is set
 * through two base-class helpers, and the presenter is assigned straight to the activity's field.
 */
package com.syverex.la.mix;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PaymentCenterActivity_MembersInjector implements MembersInjector {
  private Provider<PaymentCenterContract.Presenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  public PaymentCenterActivity_MembersInjector(
      Provider<PaymentCenterContract.Presenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any instance that is not a PaymentCenterActivity.
    injectActivity((PaymentCenterActivity) instance);
  }


  public void injectActivity(PaymentCenterActivity paymentCenterActivity) {
    // Each setter makes its own androidInjectorProvider.get() call, so each one receives whatever
    // the provider returns for that call.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(paymentCenterActivity, androidInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(paymentCenterActivity, androidInjectorProvider.get());
    injectPresenter(paymentCenterActivity, presenterProvider.get());
  }

  /**
   * Static, so a caller can set only the presenter without the fragment injectors.
   */
  public static void injectPresenter(PaymentCenterActivity instance, PaymentCenterContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
