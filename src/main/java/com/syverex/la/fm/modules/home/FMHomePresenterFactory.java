/*
 * get passes only the view to the constructor. It then assigns context, userManager, netManager
 * and fmManager from their providers in that order. Because these four are set after construction,
 * FMHomePresenter's constructor sees them unset. Nothing is cached, so every provider is asked
 * again on each call.
 */
package com.syverex.la.fm.modules.home;

import android.content.Context;

import com.syverex.la.fm.FmRepository;
import com.syverex.la.framework.model.manager.NetManager;
import com.syverex.la.framework.model.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the FM home presenter with its view, then sets its injected fields; every call returns a
 * new presenter.
 */
public final class FMHomePresenterFactory implements Factory<FMHomePresenter> {
  private final Provider<HomeContract.HomeView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<NetManager> netManagerProvider;

  /**
   * Supplies an FmRepository, which lands in the presenter's fmManager field.
   */
  private final Provider<FmRepository> fmManagerProvider;

  public FMHomePresenterFactory(Provider<HomeContract.HomeView> viewProvider,
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<NetManager> netManagerProvider, Provider<FmRepository> fmManagerProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.netManagerProvider = netManagerProvider;
    this.fmManagerProvider = fmManagerProvider;
  }

  @Override
  public FMHomePresenter get() {
    // Only the view arrives through the constructor; code in the constructor can rely on nothing
    // else.
    FMHomePresenter instance = new FMHomePresenter(viewProvider.get());
    instance.context = contextProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.netManager = netManagerProvider.get();
    instance.fmManager = fmManagerProvider.get();
    return instance;
  }

  /**
   * Wraps the constructor and returns it as a Factory over the same five providers.
   */
  public static Factory<FMHomePresenter> create(Provider<HomeContract.HomeView> viewProvider,
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<NetManager> netManagerProvider, Provider<FmRepository> fmManagerProvider) {
    return new FMHomePresenterFactory(viewProvider, contextProvider, userManagerProvider,
        netManagerProvider, fmManagerProvider);
  }
}
