/*
 * Fills HomePageChooseTermActivity's injected fields. Each injectMembers call sets the fragment
 * dispatching injector, then the base view dispatching injector, then the term presenter. One
 * provider serves both dispatching injectors, with a separate get for each, so whether they share
 * one object depends on that provider. The static create and injectChooseTermPresenter helpers
 * build this injector or set only the presenter.
 */
package com.valvotro.opencourse.homepagemodule.activity;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.main.modules.home.homepage.TermContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomePageChooseTermActivity_MembersInjector implements MembersInjector<HomePageChooseTermActivity> {
  /**
   * One provider feeds both the fragment injector and the view injector, which is why its name
   * joins the two.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;

  private final Provider<TermContract.TermPresenter> chooseTermPresenterProvider;

  public HomePageChooseTermActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<TermContract.TermPresenter> chooseTermPresenterProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
    this.chooseTermPresenterProvider = chooseTermPresenterProvider;
  }

  public static MembersInjector<HomePageChooseTermActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<TermContract.TermPresenter> chooseTermPresenterProvider) {
    return new HomePageChooseTermActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
        chooseTermPresenterProvider);
  }

  @Override
  public void injectMembers(HomePageChooseTermActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    // The presenter must be in place before bindView, which calls getTerms and loadTerms on it.
    injectChooseTermPresenter(instance, chooseTermPresenterProvider.get());
  }

  public static void injectChooseTermPresenter(
      HomePageChooseTermActivity instance, TermContract.TermPresenter chooseTermPresenter) {
    // Writes the field through package access, so chooseTermPresenter in the activity cannot be
    // made private.
    instance.chooseTermPresenter = chooseTermPresenter;
  }
}
