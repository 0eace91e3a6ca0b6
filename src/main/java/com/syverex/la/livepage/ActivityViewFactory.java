/*
 * Supplies the activity's View2 by fetching the LiveActivity from its provider and routing it
 * through the module method, which returns the activity itself as the view. Whether the activity
 * is new or shared depends on the provider passed in.
 */
package com.syverex.la.livepage;

import com.syverex.la.livepage.LiveModule.LiveActivityModule;
import com.syverex.la.livepage.LivePlayContract.View2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityViewFactory implements Factory<View2> {
  private final LiveActivityModule module;

  private final Provider<LiveActivity> providerProvider;

  public ActivityViewFactory(
      LiveActivityModule module, Provider<LiveActivity> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public View2 get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // ever returns null.
    return Preconditions.checkNotNull(
        module.provideActivityView(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<View2> create(
      LiveActivityModule module, Provider<LiveActivity> providerProvider) {
    return new ActivityViewFactory(module, providerProvider);
  }
}
