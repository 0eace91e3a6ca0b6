/*
 * Dagger members injector for HomePageFragment. It stores one provider per dependency. In
 * injectMembers it asks each provider for a value and writes that value into the given fragment
 * instance, so the fragment must already exist before injection runs.
 */
package com.valvotro.opencourse.homepagemodule.fragment;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.main.modules.home.homepage.HomepageContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingFragmentInjectorProvider;

  private final Provider<HomepageContract.HomepagePresenter> homePagePresenterProvider;

  public HomePageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<HomepageContract.HomepagePresenter> homePagePresenterProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.homePagePresenterProvider = homePagePresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, so component code can obtain the
   * injector through create.
   */
  public static MembersInjector<HomePageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<HomepageContract.HomepagePresenter> homePagePresenterProvider) {
    return new HomePageFragment_MembersInjector(
        dispatchingFragmentInjectorProvider, homePagePresenterProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    // The base fragment's dispatching injector is set before this class's own field, so injection
    // into inherited state happens first.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingFragmentInjectorProvider.get());
    injectHomePagePresenter(instance, homePagePresenterProvider.get());
  }

  /**
   * This method is static and assigns the field directly, so homePagePresenter must stay visible
   * to this package. A presenter can also be set here without building an injector.
   */
  public static void injectHomePagePresenter(
      HomePageFragment instance, HomepageContract.HomepagePresenter homePagePresenter) {
    instance.homePagePresenter = homePagePresenter;
  }
}
