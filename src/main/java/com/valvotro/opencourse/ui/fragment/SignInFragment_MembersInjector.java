/*
 * Fills a SignInFragment's injected fields under Dagger's MembersInjector contract. It holds one
 * provider per dependency, and on each injectMembers call it takes an instance from every provider
 * and stores it in the fragment. The base fragment's dispatching injector is set first, then the
 * training-counter presenter, then the sign-in presenter.
 */
package com.valvotro.opencourse.ui.fragment;

import android.support.v4.app.Fragment;

import com.syverex.la.english.EnglishTrainCounterContract;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.signin.SignInContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<EnglishTrainCounterContract.Presenter> englishTrainCounterPresenterProvider;

  private final Provider<SignInContract.SignInPresenterContract> mSignInPresenterProvider;

  /**
   * Only keeps the providers; nothing is obtained until injectMembers runs.
   */
  public SignInFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<EnglishTrainCounterContract.Presenter> englishTrainCounterPresenterProvider,
      Provider<SignInContract.SignInPresenterContract> mSignInPresenterProvider) {
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.englishTrainCounterPresenterProvider = englishTrainCounterPresenterProvider;
    this.mSignInPresenterProvider = mSignInPresenterProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<EnglishTrainCounterContract.Presenter> englishTrainCounterPresenterProvider,
      Provider<SignInContract.SignInPresenterContract> mSignInPresenterProvider) {
    return new SignInFragment_MembersInjector(
        dispatchingFragmentInjectorProvider,
        englishTrainCounterPresenterProvider,
        mSignInPresenterProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on each
    // provider's scope.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingFragmentInjectorProvider.get());
    injectEnglishTrainCounterPresenter(instance, englishTrainCounterPresenterProvider.get());
    injectMSignInPresenter(instance, mSignInPresenterProvider.get());
  }

  public static void injectEnglishTrainCounterPresenter(
      SignInFragment instance, EnglishTrainCounterContract.Presenter englishTrainCounterPresenter) {
    // Writes the package-visible field directly, which works only because this class is in the
    // fragment's package.
    instance.englishTrainCounterPresenter = englishTrainCounterPresenter;
  }

  public static void injectMSignInPresenter(
      SignInFragment instance, SignInContract.SignInPresenterContract mSignInPresenter) {
    instance.mSignInPresenter = mSignInPresenter;
  }
}
