/*
 * Supplies the @Named("termId") String, read from the termId key of the scoped Bundle through
 * ChapterSelectProvidesModule.provideTermId.
 */
package com.syverex.la.training.modules.chapterselect.di;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class TermIdFactory implements Factory<String> {
  private final Provider<Bundle> bundleProvider;

  public TermIdFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  @Nullable
  public String get() {
    return provideTermId();
  }

  @Nullable
  public String provideTermId() {
    // The Bundle is fetched on each call, and a null result is allowed because the binding is
    // @Nullable and termId may be absent from the extras.
    return ChapterSelectModule.ChapterSelectProvidesModule.provideTermId(bundleProvider.get());
  }

  public static Factory<String> create(Provider<Bundle> bundleProvider) {
    return new TermIdFactory(bundleProvider);
  }
}
