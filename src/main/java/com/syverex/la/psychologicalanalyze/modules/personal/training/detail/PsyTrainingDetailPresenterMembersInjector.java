/*
 * Sets the presenter's package-private psyTrainingDetailManager field. injectMembers casts the
 * object and delegates to injectFields, which takes one value from the provider on each call. The
 * static method is also called directly by the presenter factory.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsyTrainingDetailPresenterMembersInjector
    implements MembersInjector {
  private Provider<PsyTrainingDetailManager> psyTrainingDetailManagerProvider;

  public PsyTrainingDetailPresenterMembersInjector(
      Provider<PsyTrainingDetailManager> psyTrainingDetailManagerProvider) {
    this.psyTrainingDetailManagerProvider = psyTrainingDetailManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any object that is not a PsyTrainingDetailPresenter.
    injectFields((PsyTrainingDetailPresenter) instance);
  }

  public void injectFields(PsyTrainingDetailPresenter instance) {
    injectPsyTrainingDetailManager(instance, psyTrainingDetailManagerProvider.get());
  }

  public static void injectPsyTrainingDetailManager(PsyTrainingDetailPresenter instance, PsyTrainingDetailManager psyTrainingDetailManager) {
    instance.psyTrainingDetailManager = psyTrainingDetailManager;
  }
}
