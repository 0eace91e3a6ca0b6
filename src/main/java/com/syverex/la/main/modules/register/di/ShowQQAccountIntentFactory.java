/*
 * Supplies the Intent of ShowQQAccountActivity through ShowQQAccountModule.provideIntent; the
 * account, memberExtId and with_card factories read their extras from it.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import com.syverex.la.main.modules.register.ShowQQAccountActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowQQAccountIntentFactory implements Factory<Intent> {
  private final Provider<ShowQQAccountActivity> activityProvider;

  public ShowQQAccountIntentFactory(Provider<ShowQQAccountActivity> activityProvider) {  
    this.activityProvider = activityProvider;  
  }

  @Override
  public Intent get() {  
    return provide();
  }

  public Intent provide() {
    Intent intent = ShowQQAccountModule.provideIntent(activityProvider.get());
    // A null intent stops here with NullPointerException, before any extra is read from it.
    return Preconditions.checkNotNull(intent, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Intent> create(Provider<ShowQQAccountActivity> activityProvider) {  
    return new ShowQQAccountIntentFactory(activityProvider);
  }
}
