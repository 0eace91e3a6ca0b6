/*
 * Produces the arguments Bundle by passing the fragment from its provider to
 * ExamLoadingArgsModule.provideArguments.
 */
package com.syverex.la.english.injection;

import android.os.Bundle;

import com.syverex.la.english.EnglishExamLoadingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExamLoadingArgumentsFactory implements Factory<Bundle> {
  private final Provider<EnglishExamLoadingFragment> fragmentProvider;

  public ExamLoadingArgumentsFactory(Provider<EnglishExamLoadingFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return createArguments();
  }

  /**
   * provideArguments already falls back to a new Bundle, so the null check passes whenever the
   * fragment itself is obtained. Each call reads the fragment's arguments again.
   */
  public Bundle createArguments() {
    return Preconditions.checkNotNull(
        ExamLoadingArgsModule.provideArguments(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bundle> create(Provider<EnglishExamLoadingFragment> fragmentProvider) {
    return new ExamLoadingArgumentsFactory(fragmentProvider);
  }
}
