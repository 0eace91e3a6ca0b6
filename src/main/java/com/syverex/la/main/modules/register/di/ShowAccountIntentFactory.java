/*
 * Supplies the Intent of ShowAccountActivity through ShowAccountModule.provideIntent; the account
 * and with_card factories take it as their input.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import com.syverex.la.main.modules.register.ShowAccountActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowAccountIntentFactory implements Factory<Intent> {
  private final Provider<ShowAccountActivity> activityProvider;

  public ShowAccountIntentFactory(Provider<ShowAccountActivity> activityProvider) {  
    this.activityProvider = activityProvider;  
  }

  @Override
  public Intent get() {  
    return provide();
  }

  public Intent provide() {
    Intent intent = ShowAccountModule.provideIntent(activityProvider.get());
    // Rejects a null intent with NullPointerException, so the extra readers downstream never
    // receive null.
    return Preconditions.checkNotNull(intent, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Intent> create(Provider<ShowAccountActivity> activityProvider) {  
    return new ShowAccountIntentFactory(activityProvider);
  }
}
