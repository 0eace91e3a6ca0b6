/*
 * Supplies the current FMItem by calling FmDetailModule.provideCurrentFm with the activity from
 * activityProvider on each get(). Both methods are marked @Nullable and no null check is made, so
 * callers must handle a null item.
 */
package com.syverex.la.fm.modules.detail;

import com.syverex.la.fm.FMItem;

import dagger.internal.Factory;

import org.jetbrains.annotations.Nullable;

import javax.inject.Provider;

public final class FmDetailFmItemFactory implements Factory<FMItem> {
    private final FmDetailModule module;
  private final Provider<FmDetailActivity> activityProvider;

  @Override
  @Nullable
    public FMItem get() {
    return provideFmItem();
  }

  public FmDetailFmItemFactory(FmDetailModule module, Provider<FmDetailActivity> activityProvider){
    this.module = module;
    this.activityProvider = activityProvider;
    
  }

    @Nullable
    public FMItem provideFmItem() {
        return module.provideCurrentFm(activityProvider.get());
    }

  public static Factory<FMItem> create(FmDetailModule module, Provider<FmDetailActivity> activityProvider){
    return new FmDetailFmItemFactory(module, activityProvider);
  }
    
}
