/*
 * Writes a PsychoAnalyzeTrainingListLoader into a TrainingWorkListPresenter's mBiz field. It does
 * this either from the held provider through injectMembers, or directly through the static setBiz,
 * which is the path TrainingWorkListPresenter_Factory uses.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingWorkListPresenter_MembersInjector implements MembersInjector<TrainingWorkListPresenter> {
  private Provider<PsychoAnalyzeTrainingListLoader> bizProvider;

  public TrainingWorkListPresenter_MembersInjector(
      Provider<PsychoAnalyzeTrainingListLoader> bizProvider) {
    this.bizProvider = bizProvider;
  }

  @Override
  public void injectMembers(TrainingWorkListPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(TrainingWorkListPresenter instance) {
    instance.mBiz = bizProvider.get();
  }

  public static void setBiz(TrainingWorkListPresenter instance, PsychoAnalyzeTrainingListLoader biz) {
    instance.mBiz = biz;
  }
}
