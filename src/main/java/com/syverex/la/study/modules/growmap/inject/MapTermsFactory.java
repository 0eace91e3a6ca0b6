package com.syverex.la.study.modules.growmap.inject;

import android.content.Intent;

import com.syverex.la.study.modules.growmap.entity.MapTermEntity;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Reads the term list from the intent through SelectBookVersionModule2. The result may be
 * null, so this factory skips the not-null check the other factories apply.
 */
public final class MapTermsFactory implements Factory<ArrayList<MapTermEntity>> {
  private final Provider<Intent> intentProvider;

  public MapTermsFactory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Override
  @Nullable
  public ArrayList<MapTermEntity> get() {
    return SelectBookVersionModule2.provideTerms(intentProvider.get());
  }

  public static Factory<ArrayList<MapTermEntity>> create(Provider<Intent> intentProvider) {
    return new MapTermsFactory(intentProvider);
  }
}
