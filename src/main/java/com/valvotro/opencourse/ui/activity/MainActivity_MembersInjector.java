/*
 * Fills MainActivity's injected fields from three providers. injectMembers asks the
 * fragment-injector provider twice, once for the activity-base setter and once for the view-base
 * setter. It then sets mPresenter and mainPresenter through the static inject methods, which write
 * the package-visible fields directly.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.main.modules.home.HomeContract;
import com.valvotro.opencourse.playmodule.playactivity.IVideoLearningProgressContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
  private final Provider<IVideoLearningProgressContract.IPresenter> mPresenterProvider;
  private final Provider<HomeContract.HomePresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<IVideoLearningProgressContract.IPresenter> mPresenterProvider,
      Provider<HomeContract.HomePresenter> mainPresenterProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  /**
   * Factory that does the same as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<IVideoLearningProgressContract.IPresenter> mPresenterProvider,
      Provider<HomeContract.HomePresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
        mPresenterProvider,
        mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get is called separately for each setter, so each one receives whatever the provider returns
    // for that call.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  /**
   * These static setters assign the fields directly from this package, which is why those fields
   * in MainActivity are not private.
   */
  public static void injectMPresenter(
      MainActivity instance, IVideoLearningProgressContract.IPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMainPresenter(
      MainActivity instance, HomeContract.HomePresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
