/*
 * Supplies the named position by reading it from the arguments Bundle through
 * SubjectMapModule.providePosition. The module returns a primitive int, so the boxed Integer
 * returned here is never null, and an absent key yields 0.
 */
package com.syverex.la.study.modules.growmap.inject;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class SubjectMapPositionFactory implements Factory<Integer> {
  private final SubjectMapModule module;

  private final Provider<Bundle> argumentsProvider;

  public SubjectMapPositionFactory(
      SubjectMapModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  @Nullable
  public Integer get() {
    return module.providePosition(argumentsProvider.get());
  }

  public static Factory<Integer> create(
      SubjectMapModule module, Provider<Bundle> argumentsProvider) {
    return new SubjectMapPositionFactory(module, argumentsProvider);
  }
}
