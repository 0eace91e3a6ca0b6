/*
 * Sets the englishTrainManager field of an EnglishTrainCounterPresenter. injectMembers takes the
 * model from the held provider. The static setTrainManager writes a caller-supplied model and is
 * what EnglishTrainPresenter_Factory calls after constructing the presenter.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.SpeakModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnglishTrainPresenter_MembersInjector implements MembersInjector<EnglishTrainCounterPresenter> {
  private Provider<SpeakModel> trainManagerProvider;

  public EnglishTrainPresenter_MembersInjector(Provider<SpeakModel> trainManagerProvider) {
    this.trainManagerProvider = trainManagerProvider;
  }

  @Override
  public void injectMembers(EnglishTrainCounterPresenter instance) {  
    // The provider is read on each injection; nothing is cached here.
    instance.englishTrainManager = trainManagerProvider.get();
  }

  public static void setTrainManager(EnglishTrainCounterPresenter instance, SpeakModel englishTrainManager) {
    instance.englishTrainManager = englishTrainManager;
  }
}
