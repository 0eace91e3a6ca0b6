/*
 * Produces the nullable title string from the arguments Bundle through
 * ExamLoadingArgsModule.provideTitle.
 */
package com.syverex.la.english.injection;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class TitleFactory implements Factory<String> {
  private final Provider<Bundle> bundleProvider;

  public TitleFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Nullable
  @Override
  public String get() {
    return createTitle();
  }

  @Nullable
  public String createTitle() {
    return ExamLoadingArgsModule.provideTitle(bundleProvider.get());
  }

  public static Factory<String> create(Provider<Bundle> bundleProvider) {
    return new TitleFactory(bundleProvider);
  }
}
