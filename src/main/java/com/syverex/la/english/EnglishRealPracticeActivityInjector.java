/*
 * Injects an EnglishRealPracticeActivity. The fragment dispatching injector goes to two base-class
 * setters, and then the training-list presenter is assigned to the activity's presenter field.
 * injectMembers casts the Object and defers to injectFields.
 */
package com.syverex.la.english;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EnglishRealPracticeActivityInjector implements MembersInjector {
  private Provider<EnglishTrainingListContract.Presenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public EnglishRealPracticeActivityInjector(
      Provider<EnglishTrainingListContract.Presenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((EnglishRealPracticeActivity) instance);
  }

  public void injectFields(EnglishRealPracticeActivity instance) {
    // get() is called separately for each base setter, so the two setters receive the same
    // instance only if the provider returns a shared one.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EnglishRealPracticeActivity instance,
      EnglishTrainingListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
