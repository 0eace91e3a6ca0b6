/*
 * Writes a GrowmapRepository into the manager field of a SectionDetailPresenterImpl. injectMembers
 * passes through injectPresenter to the static setManager. SectionDetailPresenterImplFactory also
 * calls setManager directly after it constructs a presenter.
 */
package com.syverex.la.study.modules.growmap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionDetailPresenterMembersInjector
    implements MembersInjector<SectionDetailPresenterImpl> {
  private Provider<GrowmapRepository> managerProvider;

  public SectionDetailPresenterMembersInjector(Provider<GrowmapRepository> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(SectionDetailPresenterImpl instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(SectionDetailPresenterImpl instance) {
    setManager(instance, managerProvider.get());
  }

  public static void setManager(SectionDetailPresenterImpl instance, GrowmapRepository manager) {
    // This direct write works because the field is package-private and this class is in the same
    // package.
    instance.manager = manager;
  }
}
