/*
 * Builds a DailySentencePresenterImpl for Dagger. The view goes through the constructor, then the
 * model and the ASR presenter are set through the members injector's static setters. Each get()
 * call asks every provider again and returns a new presenter whose fields are already filled.
 */
package com.syverex.la.english;

import com.syverex.la.english.asr.AsrContract;
import com.syverex.la.english.model.cache.RecommendModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailySentencePresenterImpl_Factory implements Factory<DailySentencePresenterImpl> {
  private final Provider<DailySentenceContract.DailySentenceView> viewProvider;

  private final Provider<RecommendModel> managerProvider;

  private final Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider;

  public DailySentencePresenterImpl_Factory(
      Provider<DailySentenceContract.DailySentenceView> viewProvider,
      Provider<RecommendModel> managerProvider,
      Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.asrPresenterProvider = asrPresenterProvider;
  }

  @Override
  public DailySentencePresenterImpl get() {
    // Constructor injection comes first; both injected fields stay null until the two setter calls
    // below run.
    DailySentencePresenterImpl instance = new DailySentencePresenterImpl(viewProvider.get());
    DailySentencePresenterImpl_MembersInjector.setManager(instance, managerProvider.get());
    DailySentencePresenterImpl_MembersInjector.setAsrPresenter(instance, asrPresenterProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the three providers in a new factory.
   */
  public static Factory<DailySentencePresenterImpl> create(
      Provider<DailySentenceContract.DailySentenceView> viewProvider,
      Provider<RecommendModel> managerProvider,
      Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider) {
    return new DailySentencePresenterImpl_Factory(viewProvider, managerProvider, asrPresenterProvider);
  }
}
