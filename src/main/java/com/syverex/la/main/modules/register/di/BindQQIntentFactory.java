/*
 * Supplies the Intent that started BindQQActivity through BindQQPresenterModule.provideIntent; the
 * account and memberExtId factories read their extras from it.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import com.syverex.la.main.modules.register.BindQQActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindQQIntentFactory implements Factory<Intent> {
  private final Provider<BindQQActivity> activityProvider;

  public BindQQIntentFactory(Provider<BindQQActivity> activityProvider) {  
    this.activityProvider = activityProvider;  
  }

  @Override
  public Intent get() {  
    return provide();
  }

  public Intent provide() {
    Intent intent = BindQQPresenterModule.provideIntent(activityProvider.get());
    // A null from getIntent is rejected here with NullPointerException instead of reaching the
    // extra readers.
    return Preconditions.checkNotNull(intent, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Intent> create(Provider<BindQQActivity> activityProvider) {  
    return new BindQQIntentFactory(activityProvider);
  }
}
