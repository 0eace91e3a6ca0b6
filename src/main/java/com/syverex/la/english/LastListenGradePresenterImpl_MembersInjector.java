/*
 * Sets the TrainingListModel field on an existing LastListenGradePresenterImpl from its provider.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TrainingListModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastListenGradePresenterImpl_MembersInjector implements MembersInjector<LastListenGradePresenterImpl> {
  private Provider<TrainingListModel> managerProvider;

  /**
   * Leaves managerProvider null. injectMembers needs the other constructor or create, while the
   * static setManager works either way.
   */
  public LastListenGradePresenterImpl_MembersInjector() {
  }

  public LastListenGradePresenterImpl_MembersInjector(Provider<TrainingListModel> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<LastListenGradePresenterImpl> create(
      Provider<TrainingListModel> managerProvider) {
    return new LastListenGradePresenterImpl_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(LastListenGradePresenterImpl instance) {
    setManager(instance, managerProvider.get());
  }

  public static void setManager(LastListenGradePresenterImpl instance, TrainingListModel manager) {
    instance.manager = manager;
  }
}
