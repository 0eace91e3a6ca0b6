/*
 * Dagger members injector for HomePageSubMainFragment. It holds providers for the base dispatching
 * injector, a recommend presenter and a schoolwork presenter. injectMembers takes one value from
 * each provider and assigns it into the fragment. These are plain field writes, so the fragment's
 * subMainPresenter and schoolworkNumPresenter fields must be reachable from this package. If
 * either provider throws, the fields after it stay unset.
 */
package com.valvotro.opencourse.homepagemodule.fragment;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.main.modules.home.homepage.RecommendContract;
import com.valvotro.opencourse.ui.fragment.personalcenter.IPersonalCenterContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomePageSubMainFragment_MembersInjector
    implements MembersInjector<HomePageSubMainFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingFragmentInjectorProvider;

  /**
   * Supplies the presenter stored in the fragment's subMainPresenter field; the types differ in
   * name only on the field side.
   */
  private final Provider<RecommendContract.RecommendPresenter> subMainPresenterProvider;

  /**
   * The presenter type is nested two levels deep in IPersonalCenterContract, so this fragment
   * reuses a presenter from the personal-center screens.
   */
  private final Provider<IPersonalCenterContract.ISchoolWorkContract.IPresenter>
      schoolworkNumPresenterProvider;

  public HomePageSubMainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<RecommendContract.RecommendPresenter> subMainPresenterProvider,
      Provider<IPersonalCenterContract.ISchoolWorkContract.IPresenter> schoolworkNumPresenterProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.subMainPresenterProvider = subMainPresenterProvider;
    this.schoolworkNumPresenterProvider = schoolworkNumPresenterProvider;
  }

  /**
   * Static factory that passes all three providers to the constructor in the same order; swapping
   * the two presenter providers would not compile, because their types differ.
   */
  public static MembersInjector<HomePageSubMainFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<RecommendContract.RecommendPresenter> subMainPresenterProvider,
      Provider<IPersonalCenterContract.ISchoolWorkContract.IPresenter> schoolworkNumPresenterProvider) {
    return new HomePageSubMainFragment_MembersInjector(
        dispatchingFragmentInjectorProvider,
        subMainPresenterProvider,
        schoolworkNumPresenterProvider);
  }

  @Override
  public void injectMembers(HomePageSubMainFragment instance) {
    // Sets the base class state first, then the two presenters in declaration order: subMain, then
    // schoolwork.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingFragmentInjectorProvider.get());
    injectSubMainPresenter(instance, subMainPresenterProvider.get());
    injectSchoolworkNumPresenter(instance, schoolworkNumPresenterProvider.get());
  }

  /**
   * Static, so a test can set the presenter on a fragment without building an injector.
   */
  public static void injectSubMainPresenter(
      HomePageSubMainFragment instance, RecommendContract.RecommendPresenter subMainPresenter) {
    instance.subMainPresenter = subMainPresenter;
  }

  /**
   * Assigns the schoolwork presenter directly; a null passed here is stored as is, with no check.
   */
  public static void injectSchoolworkNumPresenter(
      HomePageSubMainFragment instance,
      IPersonalCenterContract.ISchoolWorkContract.IPresenter schoolworkNumPresenter) {
    instance.schoolworkNumPresenter = schoolworkNumPresenter;
  }
}
