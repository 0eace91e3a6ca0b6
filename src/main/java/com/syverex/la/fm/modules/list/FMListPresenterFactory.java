/*
 * Builds a new FMListPresenter on every get(). It constructs the presenter with the view from the
 * view provider, then sets its fmManager field through FMListPresenterMembersInjector with a
 * repository from the second provider. create returns the same kind of factory, typed as Factory.
 */
package com.syverex.la.fm.modules.list;

import com.syverex.la.fm.FmRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FMListPresenterFactory implements Factory<FMListPresenter> {
  private final Provider<FMListContract.FMListView> viewProvider;

  private final Provider<FmRepository> fmManagerProvider;

  public FMListPresenterFactory(Provider<FMListContract.FMListView> viewProvider,
      Provider<FmRepository> fmManagerProvider) {
    this.viewProvider = viewProvider;
    this.fmManagerProvider = fmManagerProvider;
  }

  public FMListPresenter createPresenter() {
    // Field injection can only follow construction, so the presenter's constructor runs while
    // fmManager is still unset.
    FMListPresenter instance = new FMListPresenter(viewProvider.get());
    FMListPresenterMembersInjector.injectFmManager(instance, fmManagerProvider.get());
    return instance;
  }

  @Override
  public FMListPresenter get() {
    return createPresenter();
  }

  public static Factory<FMListPresenter> create(Provider<FMListContract.FMListView> viewProvider,
      Provider<FmRepository> fmManagerProvider) {
    return new FMListPresenterFactory(viewProvider, fmManagerProvider);
  }
}
