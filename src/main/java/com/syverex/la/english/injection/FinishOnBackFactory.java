/*
 * Produces the finish-on-back flag from the arguments Bundle via
 * ExamLoadingArgsModule.provideFinishOnBack.
 */
package com.syverex.la.english.injection;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishOnBackFactory implements Factory<Boolean> {
  private final Provider<Bundle> bundleProvider;

  public FinishOnBackFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return createFinishOnBack();
  }

  /**
   * The primitive result is autoboxed and can never be null, so no null check is made; an absent
   * key gives true.
   */
  public Boolean createFinishOnBack() {
    return ExamLoadingArgsModule.provideFinishOnBack(bundleProvider.get());
  }

  public static Factory<Boolean> create(Provider<Bundle> bundleProvider) {
    return new FinishOnBackFactory(bundleProvider);
  }
}
