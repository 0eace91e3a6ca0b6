/*
 * Fills the injectable fields of a SelectStationActivity from two dagger providers. injectMembers
 * sets the base-class fragment and dispatching injectors from the first provider, then the site
 * presenter from the second. This must finish before bindView runs, because bindView calls the
 * presenter at once.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.main.modules.home.homepage.SiteContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectStationActivity_MembersInjector implements MembersInjector<SelectStationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;

  private final Provider<SiteContract.SitePresenter> chooseStationPresenterProvider;

  public SelectStationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<SiteContract.SitePresenter> chooseStationPresenterProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
    this.chooseStationPresenterProvider = chooseStationPresenterProvider;
  }

  public static MembersInjector<SelectStationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<SiteContract.SitePresenter> chooseStationPresenterProvider) {
    return new SelectStationActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
        chooseStationPresenterProvider);
  }

  @Override
  public void injectMembers(SelectStationActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    // Calls get() a second time. Both setters share one object only if the provider hands back the
    // same instance.
    BaseViewInjector.setDispatchingInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    injectChooseStationPresenter(instance, chooseStationPresenterProvider.get());
  }

  /**
   * Public and static, so a presenter can be assigned to an existing instance without building
   * this injector. It writes the package-visible field directly.
   */
  public static void injectChooseStationPresenter(
      SelectStationActivity instance, SiteContract.SitePresenter chooseStationPresenter) {
    instance.chooseStationPresenter = chooseStationPresenter;
  }
}
