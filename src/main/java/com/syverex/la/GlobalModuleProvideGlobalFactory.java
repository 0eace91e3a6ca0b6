/*
 * Dagger factory for GlobalMarker that forwards each get() to the module's provideGlobal, so it
 * returns exactly what that method returns, which in GlobalModule is null.
 */
package com.syverex.la;

import android.support.annotation.Nullable;

import com.syverex.la.global.GlobalMarker;

import dagger.internal.Factory;

public final class GlobalModuleProvideGlobalFactory implements Factory<GlobalMarker> {
  private final GlobalModule module;

  public GlobalModuleProvideGlobalFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public GlobalMarker get() {
    return newInstance();
  }

  public static Factory<GlobalMarker> create(GlobalModule module) {
    return new GlobalModuleProvideGlobalFactory(module);
  }

  @Nullable
  public GlobalMarker newInstance() {
      return module.provideGlobal();
  }
}
