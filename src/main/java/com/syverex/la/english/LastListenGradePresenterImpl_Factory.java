/*
 * Creates a LastListenGradePresenterImpl for Dagger, passing the view through the constructor and
 * then the TrainingListModel through the members injector's static setter. Each get() builds a new
 * presenter.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TrainingListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastListenGradePresenterImpl_Factory implements Factory<LastListenGradePresenterImpl> {
  private final Provider<LastListenGradeContract.LastListenGradeView> viewProvider;

  private final Provider<TrainingListModel> managerProvider;

  public LastListenGradePresenterImpl_Factory(
      Provider<LastListenGradeContract.LastListenGradeView> viewProvider,
      Provider<TrainingListModel> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LastListenGradePresenterImpl get() {
    // The page loader is created during construction but reads manager only when a page is
    // requested, which happens after the next line.
    LastListenGradePresenterImpl instance = new LastListenGradePresenterImpl(viewProvider.get());
    LastListenGradePresenterImpl_MembersInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<LastListenGradePresenterImpl> create(
      Provider<LastListenGradeContract.LastListenGradeView> viewProvider,
      Provider<TrainingListModel> managerProvider) {
    return new LastListenGradePresenterImpl_Factory(viewProvider, managerProvider);
  }
}
