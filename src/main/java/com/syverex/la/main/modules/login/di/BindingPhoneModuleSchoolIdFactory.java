/*
 * Returns the school_id extra of the Intent from intentProvider, by way of
 * BindingPhoneModule.provideSchoolId. If that extra is absent, getStringExtra gives null and
 * checkNotNull throws NullPointerException with the message below.
 */
package com.syverex.la.main.modules.login.di;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingPhoneModuleSchoolIdFactory implements Factory<String> {
  private final Provider<Intent> intentProvider;

  public BindingPhoneModuleSchoolIdFactory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        BindingPhoneModule.provideSchoolId(intentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Provider<Intent> intentProvider) {
    return new BindingPhoneModuleSchoolIdFactory(intentProvider);
  }
}
