/*
 * Fills a GameCardDetailsActivity's injected members from two providers: the fragment injector and
 * the card-details presenter. injectMembers delegates to injectFields. That method first hands the
 * fragment injector to the activity's base injection helpers, then sets the presenter.
 */
package com.syverex.la.gamecards.carddetails;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.gamecards.carddetails.CardDetailsContract.CardDetailsContractPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class GameCardDetailsActivity_MembersInjector implements MembersInjector<GameCardDetailsActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<CardDetailsContractPresenter> presenterProvider;

  public GameCardDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CardDetailsContractPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GameCardDetailsActivity instance) {
    injectFields(instance);
  }

  public void injectFields(GameCardDetailsActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    // get() is called separately for each helper, so each one receives whatever the provider
    // returns on that call.
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GameCardDetailsActivity instance, CardDetailsContractPresenter presenter) {
    // Writes the field directly, so GameCardDetailsActivity.mPresenter must be visible within this
    // package; the static form lets callers inject without an injector instance.
    instance.mPresenter = presenter;
  }
}
