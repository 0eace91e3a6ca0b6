/*
 * Produces the Intent by reading the BindingPhoneActivity from activityProvider and calling the
 * static BindingPhoneModule.provideIntent, which returns activity.getIntent().
 */
package com.syverex.la.main.modules.login.di;

import android.content.Intent;

import com.syverex.la.main.modules.login.BindingPhoneActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingPhoneModuleIntentFactory implements Factory<Intent> {
  private final Provider<BindingPhoneActivity> activityProvider;

  public BindingPhoneModuleIntentFactory(Provider<BindingPhoneActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Intent get() {
    // A null Intent makes checkNotNull throw NullPointerException here, before it reaches the
    // factories that read extras from it.
    return Preconditions.checkNotNull(
        BindingPhoneModule.provideIntent(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Intent> create(Provider<BindingPhoneActivity> activityProvider) {
    return new BindingPhoneModuleIntentFactory(activityProvider);
  }
}
