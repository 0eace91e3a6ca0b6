/*
 * Supplies the activity-scoped Bundle to Dagger by passing the current ChapterSelectActivity to
 * ChapterSelectProvidesModule.provideBundle. The constructor only stores the activity provider,
 * and each get call resolves the activity again.
 */
package com.syverex.la.training.modules.chapterselect.di;

import android.os.Bundle;

import com.syverex.la.training.modules.chapterselect.ChapterSelectActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundleFactory implements Factory<Bundle> {
  private final Provider<ChapterSelectActivity> activityProvider;

  public BundleFactory(Provider<ChapterSelectActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle();
  }

  public Bundle provideBundle() {
      // provideBundle substitutes an empty Bundle for missing extras and so never returns null,
      // which means this null check does not fail for that path.
      return Preconditions.checkNotNull(
          ChapterSelectModule.ChapterSelectProvidesModule.provideBundle(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bundle> create(Provider<ChapterSelectActivity> activityProvider) {
    return new BundleFactory(activityProvider);
  }
}
