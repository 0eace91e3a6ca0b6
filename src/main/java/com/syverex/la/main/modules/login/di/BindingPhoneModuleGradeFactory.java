/*
 * Provides the grade as an Integer by passing the Intent from intentProvider to
 * BindingPhoneModule.provideGrade and autoboxing the int it returns. There is no null check here,
 * because an int can never be null.
 */
package com.syverex.la.main.modules.login.di;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindingPhoneModuleGradeFactory implements Factory<Integer> {
  private final Provider<Intent> intentProvider;

  public BindingPhoneModuleGradeFactory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Override
  public Integer get() {
    return BindingPhoneModule.provideGrade(intentProvider.get());
  }

  public static Factory<Integer> create(Provider<Intent> intentProvider) {
    return new BindingPhoneModuleGradeFactory(intentProvider);
  }
}
