/*
 * Injects the repository into a CourseDetailsPresenter's mRepo field. injectMembers runs
 * injectPresenter, which takes a repository from the provider. The presenter factory also uses the
 * static setRepo right after it constructs a presenter.
 */
package com.syverex.la.coursedetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailsPresenterMembersInjector implements MembersInjector<CourseDetailsPresenter> {
  private Provider<CourseDetailsRepository> repoProvider;

  public CourseDetailsPresenterMembersInjector(Provider<CourseDetailsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public void injectMembers(CourseDetailsPresenter instance) {

    injectPresenter(instance);
  }

  public void injectPresenter(CourseDetailsPresenter instance) {
    setRepo(instance, repoProvider.get());
  }

  /**
   * Overwrites any repository already set on the presenter.
   */
  public static void setRepo(CourseDetailsPresenter instance, CourseDetailsRepository repo) {
    instance.mRepo = repo;
  }
}
