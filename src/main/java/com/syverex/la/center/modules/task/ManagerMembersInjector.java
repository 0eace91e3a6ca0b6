/*
 * Fills the mManager field of a TaskCenterPresenter with a TaskRepository taken from the provider
 * on each call; injectMembers casts its argument, so any other instance type throws
 * ClassCastException.
 */
package com.syverex.la.center.modules.task;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManagerMembersInjector implements MembersInjector {
  private Provider<TaskRepository> managerProvider;

  public ManagerMembersInjector(Provider<TaskRepository> managerProvider) {
    this.managerProvider = managerProvider;
  }


  @Override
  public void injectMembers(Object instance) {

    injectManager((TaskCenterPresenter) instance);
  }

  public void injectManager(TaskCenterPresenter instance) {
    setManager(instance, managerProvider.get());
  }

  public static void setManager(TaskCenterPresenter instance, TaskRepository manager) {
    instance.mManager = manager;
  }
}
