/*
 * Supplies the FM id as an Integer by calling FmDetailModule.provideFmId with the activity from
 * activityProvider each time get() runs. Nothing is cached, so each call reads the activity again.
 */
package com.syverex.la.fm.modules.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FmDetailIntegerFactory implements Factory<Integer> {
    private final FmDetailModule module;
  private final Provider<FmDetailActivity> activityProvider;

  @Override
    public Integer get() {
    return provideInteger();
  }

  public FmDetailIntegerFactory(FmDetailModule module, Provider<FmDetailActivity> activityProvider){
    this.module = module;
    this.activityProvider = activityProvider;
    
  }

    public Integer provideInteger() {
        return module.provideFmId(activityProvider.get());
    }

  public static Factory<Integer> create(FmDetailModule module, Provider<FmDetailActivity> activityProvider){
    return new FmDetailIntegerFactory(module, activityProvider);
  }
    
}
