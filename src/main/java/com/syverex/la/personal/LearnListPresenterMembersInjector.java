/*
 * Sets the LearnListManager field on a LearnListPresenter that already exists. It either takes the
 * manager from its own provider through injectMembers, or takes one supplied by the caller through
 * the static injectManager that the factory uses.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.LearnListManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnListPresenterMembersInjector
    implements MembersInjector<LearnListPresenter> {
  private Provider<LearnListManager> managerProvider;

  public LearnListPresenterMembersInjector(Provider<LearnListManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public void injectMembers(LearnListPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(LearnListPresenter instance) {
    injectManager(instance, managerProvider.get());
  }

  /**
   * Writes the package-visible field directly.
   */
  public static void injectManager(LearnListPresenter instance, LearnListManager manager) {
    instance.manager = manager;
  }
}
