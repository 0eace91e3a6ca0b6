/*
 * Fills a MyGameCardsActivity's injected members: the fragment injector goes to the base injection
 * helpers first, then the card-list presenter is stored. injectMembers simply delegates to
 * injectFields.
 */
package com.syverex.la.gamecards.mygamecards;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.gamecards.mygamecards.CardsContract.CardsContractPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MyGameCardsActivity_MembersInjector implements MembersInjector<MyGameCardsActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<CardsContractPresenter> presenterProvider;

  public MyGameCardsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CardsContractPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyGameCardsActivity instance) {
    injectFields(instance);
  }

  public void injectFields(MyGameCardsActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    // The fragment injector provider is asked twice, once for each helper; the presenter is set
    // only after both helpers.
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyGameCardsActivity instance, CardsContractPresenter presenter) {
    // Assigns the activity's package-visible mPresenter field directly; static so callers can use
    // it without an injector instance.
    instance.mPresenter = presenter;
  }
}
