/*
 * Dagger factory for the presenter. get builds it with the view from viewProvider, then sets the
 * field-injected manager through the members injector's static helper, so both are set before the
 * instance is returned. create only wraps the two providers.
 */
package com.syverex.la.schoolwork.subject;

import com.syverex.la.schoolwork.SchoolWorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolWorkSubjectPresenterFactory implements Factory<SchoolWorkSubjectPresenter> {
  private final Provider<SchoolWorkContract.SchoolWorkView> viewProvider;

  private final Provider<SchoolWorkManager> managerProvider;

  public SchoolWorkSubjectPresenterFactory(Provider<SchoolWorkContract.SchoolWorkView> viewProvider, Provider<SchoolWorkManager> managerProvider) 
  {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SchoolWorkSubjectPresenter get() {
    SchoolWorkSubjectPresenter instance = new SchoolWorkSubjectPresenter(viewProvider.get());
    // Needed because the manager is an @Inject field, not a constructor parameter.
    SchoolWorkSubjectPresenterMembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<SchoolWorkSubjectPresenter> create(Provider<SchoolWorkContract.SchoolWorkView> viewProvider, Provider<SchoolWorkManager> managerProvider) {
    return new SchoolWorkSubjectPresenterFactory(viewProvider, managerProvider);
  }
}
