/*
 * Supplies the @Named("subjectId") String by reading the subjectId key from the scoped Bundle
 * through ChapterSelectProvidesModule.provideSubjectId.
 */
package com.syverex.la.training.modules.chapterselect.di;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class SubjectIdFactory implements Factory<String> {
  private final Provider<Bundle> bundleProvider;

  public SubjectIdFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  @Nullable
  public String get() {
    return provideSubjectId();
  }

  @Nullable
  public String provideSubjectId() {
    // No null check is applied here because the binding is @Nullable, so an absent subjectId extra
    // reaches the injection site as null.
    return ChapterSelectModule.ChapterSelectProvidesModule.provideSubjectId(bundleProvider.get());
  }

  public static Factory<String> create(Provider<Bundle> bundleProvider) {
    return new SubjectIdFactory(bundleProvider);
  }
}
