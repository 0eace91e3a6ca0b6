/*
 * Supplies the account String for the BindQQ screen by reading the intent's "account" extra
 * through BindQQPresenterModule.provideAccount.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindQQAccountFactory implements Factory<String> {
  private final Provider<Intent> intentProvider;

  public BindQQAccountFactory(Provider<Intent> intentProvider) {  
    this.intentProvider = intentProvider;  
  }

  @Override
  public String get() {  
    return provide();
  }

  public String provide() {
    String account = BindQQPresenterModule.provideAccount(intentProvider.get());
    // getStringExtra gives null when the extra is absent, so an intent started without "account"
    // makes this throw NullPointerException with the message shown.
    return Preconditions.checkNotNull(account, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Provider<Intent> intentProvider) {  
    return new BindQQAccountFactory(intentProvider);
  }
}
