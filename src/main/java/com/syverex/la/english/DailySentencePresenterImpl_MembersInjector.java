/*
 * Fills the two injected fields of an existing DailySentencePresenterImpl. injectMembers reads
 * both providers and writes through the static setters, which the factory also calls directly
 * after constructing the presenter. The setters write package-visible fields, which is why this
 * class sits in the same package.
 */
package com.syverex.la.english;

import com.syverex.la.english.asr.AsrContract;
import com.syverex.la.english.model.cache.RecommendModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailySentencePresenterImpl_MembersInjector implements MembersInjector<DailySentencePresenterImpl> {
  private Provider<RecommendModel> managerProvider;

  private Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider;

  public DailySentencePresenterImpl_MembersInjector(Provider<RecommendModel> managerProvider,
      Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider) {
    this.managerProvider = managerProvider;
    this.asrPresenterProvider = asrPresenterProvider;
  }

  public static MembersInjector<DailySentencePresenterImpl> create(
      Provider<RecommendModel> managerProvider,
      Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider) {
    return new DailySentencePresenterImpl_MembersInjector(managerProvider, asrPresenterProvider);
  }

  /**
   * Sets the model before the ASR presenter, reading a new value from each provider on every call.
   */
  @Override
  public void injectMembers(DailySentencePresenterImpl instance) {
    setManager(instance, managerProvider.get());
    setAsrPresenter(instance, asrPresenterProvider.get());
  }

  /**
   * A plain field write with no null check, so whatever value is passed is stored.
   */
  public static void setManager(DailySentencePresenterImpl instance, RecommendModel mManager) {
    instance.mManager = mManager;
  }

  public static void setAsrPresenter(DailySentencePresenterImpl instance,
      AsrContract.RecordPlayPresenter mAsrPresenter) {
    instance.mAsrPresenter = mAsrPresenter;
  }
}
