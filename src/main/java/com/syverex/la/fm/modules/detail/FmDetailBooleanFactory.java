/*
 * Supplies the autoplay Boolean. Each get() asks FmDetailModule.provideAutoPlay, using the
 * activity from activityProvider, and nothing is cached. Unlike the presenter and view factories,
 * the result is not null-checked.
 */
package com.syverex.la.fm.modules.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FmDetailBooleanFactory implements Factory<Boolean> {
    private final FmDetailModule module;
  private final Provider<FmDetailActivity> activityProvider;

  @Override
    public Boolean get() {
    return provideBoolean();
  }

  public FmDetailBooleanFactory(FmDetailModule module, Provider<FmDetailActivity> activityProvider){
    this.module = module;
    this.activityProvider = activityProvider;
    
  }

    public Boolean provideBoolean() {
        return module.provideAutoPlay(activityProvider.get());
    }

  public static Factory<Boolean> create(FmDetailModule module, Provider<FmDetailActivity> activityProvider){
    return new FmDetailBooleanFactory(module, activityProvider);
  }
    
}
