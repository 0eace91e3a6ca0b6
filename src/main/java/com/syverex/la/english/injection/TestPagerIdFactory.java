/*
 * Produces the nullable test paper id from the arguments Bundle via
 * ExamLoadingArgsModule.provideTestPagerId.
 */
package com.syverex.la.english.injection;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class TestPagerIdFactory implements Factory<String> {
  private final Provider<Bundle> bundleProvider;

  public TestPagerIdFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Nullable
  @Override
  public String get() {
    return createTestPagerId();
  }

  @Nullable
  public String createTestPagerId() {
    return ExamLoadingArgsModule.provideTestPagerId(bundleProvider.get());
  }

  public static Factory<String> create(Provider<Bundle> bundleProvider) {
    return new TestPagerIdFactory(bundleProvider);
  }
}
