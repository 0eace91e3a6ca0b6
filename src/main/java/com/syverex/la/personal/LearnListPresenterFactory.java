/*
 * Creates a new LearnListPresenter on each get() call. The view from viewProvider goes into the
 * constructor, then LearnListPresenterMembersInjector sets the LearnListManager field.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.LearnListManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnListPresenterFactory implements Factory<LearnListPresenter> {
  private final Provider<LearnListContract.LearnListContractView> viewProvider;

  private final Provider<LearnListManager> managerProvider;

  public LearnListPresenterFactory(
      Provider<LearnListContract.LearnListContractView> viewProvider,
      Provider<LearnListManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LearnListPresenter get() {
    // manager is still null while the constructor runs and is set on the next line.
    LearnListPresenter instance = new LearnListPresenter(viewProvider.get());
    LearnListPresenterMembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Wraps the two providers in a new factory. No presenter is built until get() is called.
   */
  public static Factory<LearnListPresenter> create(
      Provider<LearnListContract.LearnListContractView> viewProvider,
      Provider<LearnListManager> managerProvider) {
    return new LearnListPresenterFactory(viewProvider, managerProvider);
  }
}
