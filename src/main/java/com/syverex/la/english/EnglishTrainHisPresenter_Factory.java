/*
 * Builds EnglishTrainHisPresenter instances. get() calls the injectable constructor with a view
 * from viewProvider and then sets the manager field through the members injector's static setter.
 * Because of this order, manager is still null while the constructor runs. create is a static way
 * to make a factory.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TrainHistoryModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnglishTrainHisPresenter_Factory implements Factory<EnglishTrainHisPresenter> {
  private final Provider<EnglishTrainHisContract.View2> viewProvider;

  private final Provider<TrainHistoryModel> managerProvider;

  public EnglishTrainHisPresenter_Factory(
      Provider<EnglishTrainHisContract.View2> viewProvider, 
      Provider<TrainHistoryModel> managerProvider) {  
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public EnglishTrainHisPresenter get() {  
    EnglishTrainHisPresenter instance = new EnglishTrainHisPresenter(viewProvider.get());
    // Field injection has to come after construction because manager is an instance field; every
    // get() call yields a new presenter.
    EnglishTrainHisPresenter_MembersInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<EnglishTrainHisPresenter> create(
      Provider<EnglishTrainHisContract.View2> viewProvider, 
      Provider<TrainHistoryModel> managerProvider) {
      return new EnglishTrainHisPresenter_Factory(viewProvider, managerProvider);
  }
}
