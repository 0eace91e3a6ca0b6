/*
 * Supplies the @Named("subjectName") String by reading the subjectName key from the scoped Bundle
 * through ChapterSelectProvidesModule.provideSubjectName.
 */
package com.syverex.la.training.modules.chapterselect.di;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class SubjectNameFactory implements Factory<String> {
  private final Provider<Bundle> bundleProvider;

  public SubjectNameFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  @Nullable
  public String get() {
    return provideSubjectName();
  }

  @Nullable
  public String provideSubjectName() {
    // Unlike the presenter and view factories, this skips checkNotNull, because the binding is
    // @Nullable and a missing subjectName extra yields null.
    return ChapterSelectModule.ChapterSelectProvidesModule.provideSubjectName(bundleProvider.get());
  }

  public static Factory<String> create(Provider<Bundle> bundleProvider) {
    return new SubjectNameFactory(bundleProvider);
  }
}
