/*
 * Injects an EnglishTalkTrainingActivity. The fragment dispatching injector goes to two base-class
 * setters. Two presenters follow: the talk-training presenter into mPresenter and the training-day
 * counter presenter into englishTrainCounterPresenter. The activity therefore holds two
 * independent presenters, each with its own view contract.
 */
package com.syverex.la.english;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EnglishTalkTrainingActivityInjector implements MembersInjector {
  private Provider<EnglishTalkTrainingContract.Presenter> presenterProvider;

  private Provider<EnglishTrainCounterContract.Presenter> counterPresenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public EnglishTalkTrainingActivityInjector(
      Provider<EnglishTalkTrainingContract.Presenter> presenterProvider,
      Provider<EnglishTrainCounterContract.Presenter> counterPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.counterPresenterProvider = counterPresenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((EnglishTalkTrainingActivity) instance);
  }

  public void injectFields(EnglishTalkTrainingActivity instance) {
    // Each base setter gets its own get() result, so they share an instance only when the provider
    // hands back the same object.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The counter presenter comes from a separate provider and is a different object from
    // mPresenter.
    injectCounterPresenter(instance, counterPresenterProvider.get());
  }

  public static void injectPresenter(EnglishTalkTrainingActivity instance,
      EnglishTalkTrainingContract.Presenter presenter) {
    // The activity stores this presenter under the name mPresenter, not presenter.
    instance.mPresenter = presenter;
  }

  public static void injectCounterPresenter(EnglishTalkTrainingActivity instance,
      EnglishTrainCounterContract.Presenter englishTrainCounterPresenter) {
    instance.englishTrainCounterPresenter = englishTrainCounterPresenter;
  }
}
