/*
 * Builds a new PsyTrainingDetailPresenter on each get. The view provider supplies the constructor
 * argument. The manager provider's value is then written into the presenter's field through the
 * members injector's static method, so the manager is set only after the constructor has run.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PsyTrainingDetailPresenterFactory implements Factory<PsyTrainingDetailPresenter> {
  private final Provider<PsyTrainingDetailContract.View2> viewProvider;

  private final Provider<PsyTrainingDetailManager> managerProvider;

  public PsyTrainingDetailPresenterFactory(Provider<PsyTrainingDetailContract.View2> viewProvider, Provider<PsyTrainingDetailManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  public PsyTrainingDetailPresenter get() {  return newInstance(); }

  public PsyTrainingDetailPresenter newInstance() {
    PsyTrainingDetailPresenter instance = new PsyTrainingDetailPresenter(viewProvider.get());
    PsyTrainingDetailPresenterMembersInjector.injectPsyTrainingDetailManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call, unlike the manager factory's shared instance.
   */
  public static Factory<PsyTrainingDetailPresenter> create(Provider<PsyTrainingDetailContract.View2> viewProvider, Provider<PsyTrainingDetailManager> managerProvider) {
    return new PsyTrainingDetailPresenterFactory(viewProvider, managerProvider);
  }
}
