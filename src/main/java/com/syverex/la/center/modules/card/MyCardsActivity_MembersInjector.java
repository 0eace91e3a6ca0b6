/*
 * Injects MyCardsActivity in one pass: first the base activity's fragment injector and the base
 * view's dispatching injector, both from the same provider, then the card presenter. injectMembers
 * and injectFields do the same work. injectPresenter is static and can set the field without an
 * injector instance.
 */
package com.syverex.la.center.modules.card;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyCardsActivity_MembersInjector
    implements MembersInjector<MyCardsActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector;

  private Provider<CardContract.CardDataSource> presenterProvider;

  public MyCardsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector,
      Provider<CardContract.CardDataSource> presenterProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyCardsActivity instance) {
    injectFields(instance);
  }

  public void injectFields(MyCardsActivity instance) {
    // dispatchingInjector.get() is called twice, so whether both base fields share one injector
    // object depends on the provider.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, dispatchingInjector.get());
    BaseViewInjector.setDispatchingInjector(instance, dispatchingInjector.get());
    // The presenter is set last, after the base-class fields.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MyCardsActivity instance, CardContract.CardDataSource presenter) {
    instance.presenter = presenter;
  }
}
