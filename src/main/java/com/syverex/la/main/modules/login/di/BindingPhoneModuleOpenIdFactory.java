/*
 * Returns the OPENID extra of the Intent supplied by intentProvider, by way of
 * BindingPhoneModule.provideOpenId. When the launching Intent lacks that extra, getStringExtra
 * yields null and checkNotNull throws NullPointerException.
 */
package com.syverex.la.main.modules.login.di;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingPhoneModuleOpenIdFactory implements Factory<String> {
  private final Provider<Intent> intentProvider;

  public BindingPhoneModuleOpenIdFactory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        BindingPhoneModule.provideOpenId(intentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Provider<Intent> intentProvider) {
    return new BindingPhoneModuleOpenIdFactory(intentProvider);
  }
}
