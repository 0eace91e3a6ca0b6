/*
 * Supplies the with_card flag for ShowQQAccountActivity from ShowQQAccountModule.provideWithCard,
 * boxed into a Boolean.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowQQAccountWithCardFactory implements Factory<Boolean> {
  private final Provider<Intent> intentProvider;

  public ShowQQAccountWithCardFactory(Provider<Intent> intentProvider) {  
    this.intentProvider = intentProvider;  
  }

  @Override
  public Boolean get() {  
    return provide();
  }

  public Boolean provide() {
    // No null check is needed because the module returns a primitive, false when the extra is
    // missing.
    return ShowQQAccountModule.provideWithCard(intentProvider.get());
  }

  public static Factory<Boolean> create(Provider<Intent> intentProvider) {  
    return new ShowQQAccountWithCardFactory(intentProvider);
  }
}
