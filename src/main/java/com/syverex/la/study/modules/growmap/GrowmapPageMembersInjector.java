/*
 * Fills the manager field of a RecentlyLearnPresenter with a GrowmapRepository taken from the
 * provider. injectMembers passes through injectManager to the static setManager, which can also be
 * called on its own to set the field directly.
 */
package com.syverex.la.study.modules.growmap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowmapPageMembersInjector implements MembersInjector<RecentlyLearnPresenter> {
  private Provider<GrowmapRepository> managerProvider;

  public GrowmapPageMembersInjector(Provider<GrowmapRepository> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(RecentlyLearnPresenter instance) {
    injectManager(instance);
  }

  public void injectManager(RecentlyLearnPresenter instance) {
    setManager(instance, managerProvider.get());
  }

  public static void setManager(RecentlyLearnPresenter instance, GrowmapRepository manager) {
    instance.manager = manager;
  }
}
