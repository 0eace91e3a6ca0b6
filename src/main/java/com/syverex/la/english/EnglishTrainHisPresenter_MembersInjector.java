/*
 * Assigns the TrainHistoryModel field of an EnglishTrainHisPresenter. injectMembers pulls the
 * model from the provider. setManager assigns a given model directly and is the path the presenter
 * factory uses.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TrainHistoryModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnglishTrainHisPresenter_MembersInjector implements MembersInjector<EnglishTrainHisPresenter> {
  private Provider<TrainHistoryModel> managerProvider;

  public EnglishTrainHisPresenter_MembersInjector(Provider<TrainHistoryModel> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(EnglishTrainHisPresenter instance) {  
    // Reads the provider on every call, so injecting twice may store a different model.
    instance.manager = managerProvider.get();
  }

  public static void setManager(EnglishTrainHisPresenter instance, TrainHistoryModel manager) {
    instance.manager = manager;
  }
}
