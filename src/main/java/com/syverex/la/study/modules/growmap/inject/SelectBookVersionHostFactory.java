/*
 * Supplies a SelectTermContract.View2 by passing the SelectBookVersionActivity to the static
 * SelectBookVersionModule2.provideView, so no module instance is held. A null result is rejected
 * with a NullPointerException. Nothing is cached, so each get() repeats the call.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.SelectBookVersionActivity;
import com.syverex.la.study.modules.growmap.SelectTermContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectBookVersionHostFactory implements Factory<SelectTermContract.View2> {
  /**
   * The only dependency; the activity is fetched again on each get().
   */
  private final Provider<SelectBookVersionActivity> activityProvider;

  public SelectBookVersionHostFactory(Provider<SelectBookVersionActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SelectTermContract.View2 get() {
    return Preconditions.checkNotNull(
        SelectBookVersionModule2.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectTermContract.View2> create(
      Provider<SelectBookVersionActivity> activityProvider) {
    return new SelectBookVersionHostFactory(activityProvider);
  }
}
