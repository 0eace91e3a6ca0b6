/*
 * Sets the three field-injected members of an existing GrowmapPresenterImpl: the repository, the
 * subject-to-books map and the user manager. The instance method pulls each one from its provider
 * in that order. GrowmapPresenterImplFactory calls the static setters directly after it builds the
 * presenter.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;

import dagger.MembersInjector;

import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

public final class GrowmapPresenterImplMembersInjector
    implements MembersInjector {
  private Provider<GrowmapRepository> managerProvider;

  private Provider<HashMap<String, List<MapBookEntity>>> bookEntityMapProvider;

  private Provider<UserManager> userManagerProvider;

  public GrowmapPresenterImplMembersInjector(
      Provider<GrowmapRepository> managerProvider,
      Provider<HashMap<String, List<MapBookEntity>>> bookEntityMapProvider,
      Provider<UserManager> userManagerProvider) {
    this.managerProvider = managerProvider;
    this.bookEntityMapProvider = bookEntityMapProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts without checking, so any other type throws ClassCastException.
    injectGrowmapPresenter((GrowmapPresenterImpl) instance);
  }

  public void injectGrowmapPresenter(GrowmapPresenterImpl instance) {
    injectManager(instance, managerProvider.get());
    injectBookEntityMap(instance, bookEntityMapProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectManager(GrowmapPresenterImpl instance, GrowmapRepository manager) {
    instance.manager = manager;
  }

  /**
   * The map is stored by reference, so setTerms later adds entries to whatever map was provided.
   */
  public static void injectBookEntityMap(
      GrowmapPresenterImpl instance, HashMap<String, List<MapBookEntity>> bookEntityMap) {
    instance.bookEntityMap = bookEntityMap;
  }

  public static void injectUserManager(GrowmapPresenterImpl instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
