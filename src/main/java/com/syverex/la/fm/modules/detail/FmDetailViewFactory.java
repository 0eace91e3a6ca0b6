package com.syverex.la.fm.modules.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the FmDetailView by passing the activity from activityProvider to
 * FmDetailModule.provideView on each get().
 */
public final class FmDetailViewFactory implements Factory<FmDetailContract.FmDetailView> {
    private final FmDetailModule module;
    
  private final Provider<FmDetailActivity> activityProvider;

  @Override
    public FmDetailContract.FmDetailView get() {
    return provideView();
  }

  public FmDetailViewFactory(FmDetailModule module, Provider<FmDetailActivity> activityProvider){
    this.module = module;
        
    this.activityProvider = activityProvider;
    
  }

  public FmDetailContract.FmDetailView provideView() {
    // A null view from the module raises a NullPointerException with this message instead of being
    // returned, so code receiving this view never gets null from here.
    return Preconditions.checkNotNull(module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FmDetailContract.FmDetailView> create(FmDetailModule module, Provider<FmDetailActivity> activityProvider){
    return new FmDetailViewFactory(module, activityProvider);
  }
    
}
