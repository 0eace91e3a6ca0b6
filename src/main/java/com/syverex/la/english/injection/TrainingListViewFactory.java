/*
 * Supplies the last-listen-grade view by taking the activity from its provider and passing it
 * through the static TrainingListModule.provideView.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishTrainingListActivity;
import com.syverex.la.english.LastListenGradeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainingListViewFactory implements Factory<LastListenGradeContract.LastListenGradeView> {
  private final Provider<EnglishTrainingListActivity> activityProvider;

  public TrainingListViewFactory(Provider<EnglishTrainingListActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LastListenGradeContract.LastListenGradeView get() {
    return createView();
  }

  /**
   * Throws NullPointerException with this message if the provider yields null. No instance is
   * cached, so each get() reads the provider anew.
   */
  public LastListenGradeContract.LastListenGradeView createView() {
    return Preconditions.checkNotNull(
        TrainingListModule.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastListenGradeContract.LastListenGradeView> create(
      Provider<EnglishTrainingListActivity> activityProvider) {
    return new TrainingListViewFactory(activityProvider);
  }
}
