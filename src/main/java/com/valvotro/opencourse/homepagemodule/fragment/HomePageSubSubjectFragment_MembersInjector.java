/*
 * Dagger members injector for HomePageSubSubjectFragment. It keeps a provider for the base
 * dispatching injector and one for a HomepageContract2 presenter. injectMembers reads each
 * provider once per call and writes the results into the fragment. Calling it again on the same
 * fragment replaces both values with fresh lookups from the providers.
 */
package com.valvotro.opencourse.homepagemodule.fragment;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.main.modules.home.homepage.HomepageContract2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomePageSubSubjectFragment_MembersInjector
    implements MembersInjector<HomePageSubSubjectFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingFragmentInjectorProvider;

  /**
   * Uses the presenter from HomepageContract2, not from HomepageContract, so this fragment gets a
   * different presenter type from HomePageFragment.
   */
  private final Provider<HomepageContract2.HomepagePresenter> subSubjectPresenterProvider;

  public HomePageSubSubjectFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<HomepageContract2.HomepagePresenter> subSubjectPresenterProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.subSubjectPresenterProvider = subSubjectPresenterProvider;
  }

  /**
   * Static factory that hands both providers to the constructor in the same order.
   */
  public static MembersInjector<HomePageSubSubjectFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<HomepageContract2.HomepagePresenter> subSubjectPresenterProvider) {
    return new HomePageSubSubjectFragment_MembersInjector(
        dispatchingFragmentInjectorProvider, subSubjectPresenterProvider);
  }

  @Override
  public void injectMembers(HomePageSubSubjectFragment instance) {
    // Base fragment state is injected before the subject presenter, matching the order used by the
    // other home page injectors.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingFragmentInjectorProvider.get());
    injectSubSubjectPresenter(instance, subSubjectPresenterProvider.get());
  }

  /**
   * This method is static and assigns the subSubjectPresenter field directly, so the field must
   * stay visible to this package. A presenter can also be set here without an injector.
   */
  public static void injectSubSubjectPresenter(
      HomePageSubSubjectFragment instance,
      HomepageContract2.HomepagePresenter subSubjectPresenter) {
    instance.subSubjectPresenter = subSubjectPresenter;
  }
}
