package com.syverex.la.fm.modules.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the FmDetailActions presenter by passing the FmDetailPresenter from its provider to
 * FmDetailModule.providePresenter. Despite its name, activityProvider yields the presenter, not an
 * activity.
 */
public final class FmDetailPresenterFactory implements Factory<FmDetailContract.FmDetailActions> {
    private final FmDetailModule module;
    
  private final Provider<FmDetailPresenter> activityProvider;

  @Override
    public FmDetailContract.FmDetailActions get() {
    return providePresenter();
  }

  public FmDetailPresenterFactory(FmDetailModule module, Provider<FmDetailPresenter> activityProvider){
    this.module = module;
        
    this.activityProvider = activityProvider;
    
  }

  public FmDetailContract.FmDetailActions providePresenter() {
    // A null from the module is turned into a NullPointerException carrying this message rather
    // than being returned.
    return Preconditions.checkNotNull(module.providePresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FmDetailContract.FmDetailActions> create(FmDetailModule module, Provider<FmDetailPresenter> activityProvider){
    return new FmDetailPresenterFactory(module, activityProvider);
  }
    
}
