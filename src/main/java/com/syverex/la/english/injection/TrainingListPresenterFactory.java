/*
 * Supplies the last-listen-grade presenter by passing the implementation from its provider through
 * the static TrainingListModule.providePresenter, so no module instance is held.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.LastListenGradeContract;
import com.syverex.la.english.LastListenGradePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainingListPresenterFactory implements Factory<LastListenGradeContract.LastListenGradePresenter> {
  private final Provider<LastListenGradePresenterImpl> presenterProvider;

  public TrainingListPresenterFactory(Provider<LastListenGradePresenterImpl> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LastListenGradeContract.LastListenGradePresenter get() {
    return createPresenter();
  }

  /**
   * A null result throws NullPointerException with the message shown; otherwise the implementation
   * is returned as the interface. Each call asks presenterProvider again.
   */
  public LastListenGradeContract.LastListenGradePresenter createPresenter() {
    return Preconditions.checkNotNull(
        TrainingListModule.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastListenGradeContract.LastListenGradePresenter> create(Provider<LastListenGradePresenterImpl> presenterProvider) {
    return new TrainingListPresenterFactory(presenterProvider);
  }
}
