/*
 * Supplies the @Named("textbookId") String, taken from the textbookId key of the scoped Bundle by
 * ChapterSelectProvidesModule.provideTextbookId.
 */
package com.syverex.la.training.modules.chapterselect.di;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class TextbookIdFactory implements Factory<String> {
  private final Provider<Bundle> bundleProvider;

  public TextbookIdFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  @Nullable
  public String get() {
    return provideTextbookId();
  }

  @Nullable
  public String provideTextbookId() {
    // Null passes straight through because the binding is @Nullable, so an Intent started without
    // a textbookId extra injects null here.
    return ChapterSelectModule.ChapterSelectProvidesModule.provideTextbookId(bundleProvider.get());
  }

  public static Factory<String> create(Provider<Bundle> bundleProvider) {
    return new TextbookIdFactory(bundleProvider);
  }
}
