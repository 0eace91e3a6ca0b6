/*
 * Supplies the MapSubjectEntity stored under the subject key of the fragment's arguments, using
 * SelectBookVersionModule.provideSubject. Unlike the view and presenter factories, get() is marked
 * @Nullable and skips the not-null check. A Bundle without a subject therefore yields null at the
 * injection site.
 */
package com.syverex.la.study.modules.growmap.inject;

import android.os.Bundle;

import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;

import dagger.internal.Factory;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class SelectBookVersionSubjectFactory
    implements Factory<MapSubjectEntity> {
  private final SelectBookVersionModule module;

  private final Provider<Bundle> argumentsProvider;

  public SelectBookVersionSubjectFactory(
      SelectBookVersionModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  @Nullable
  public MapSubjectEntity get() {
    return module.provideSubject(argumentsProvider.get());
  }

  public static Factory<MapSubjectEntity> create(
      SelectBookVersionModule module, Provider<Bundle> argumentsProvider) {
    return new SelectBookVersionSubjectFactory(module, argumentsProvider);
  }
}
