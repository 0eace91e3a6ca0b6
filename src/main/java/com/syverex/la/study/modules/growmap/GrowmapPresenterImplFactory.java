/*
 * Builds a new GrowmapPresenterImpl on each get(). The view from presenterProvider goes to the
 * constructor, then the repository, the shared subject-to-books map and the user manager are set
 * through the static methods of GrowmapPresenterImplMembersInjector. create only wraps the four
 * providers, and nothing is built until get() is called.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;

import dagger.internal.Factory;

import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

public final class GrowmapPresenterImplFactory implements Factory<GrowmapPresenterImpl> {
  /**
   * Supplies the GrowmapView that is handed to the presenter's constructor.
   */
  private final Provider<GrowmapContract.GrowmapView> presenterProvider;

  private final Provider<GrowmapRepository> managerProvider;

  private final Provider<HashMap<String, List<MapBookEntity>>> bookEntityMapProvider;

  private final Provider<UserManager> userManagerProvider;

  @Override
  public GrowmapPresenterImpl get() {
    return createPresenter();
  }

  public GrowmapPresenterImplFactory(
      Provider<GrowmapContract.GrowmapView> presenterProvider,
      Provider<GrowmapRepository> managerProvider,
      Provider<HashMap<String, List<MapBookEntity>>> bookEntityMapProvider,
      Provider<UserManager> userManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
    this.bookEntityMapProvider = bookEntityMapProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public GrowmapPresenterImpl createPresenter() {
    // Fields are set only after construction, so the constructor and super(view) run while all
    // three injected fields are still null.
    GrowmapPresenterImpl instance = new GrowmapPresenterImpl(presenterProvider.get());
    GrowmapPresenterImplMembersInjector.injectManager(instance, managerProvider.get());
    GrowmapPresenterImplMembersInjector.injectBookEntityMap(instance, bookEntityMapProvider.get());
    GrowmapPresenterImplMembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static Factory<GrowmapPresenterImpl> create(
      Provider<GrowmapContract.GrowmapView> presenterProvider,
      Provider<GrowmapRepository> managerProvider,
      Provider<HashMap<String, List<MapBookEntity>>> bookEntityMapProvider,
      Provider<UserManager> userManagerProvider) {
    return new GrowmapPresenterImplFactory(
        presenterProvider, managerProvider, bookEntityMapProvider, userManagerProvider);
  }
}
