/*
 * Assigns a CommentModel to an AppraisePresenter's manager field, either through injectMembers,
 * which casts and delegates, or through the static setManager that TrainerPresenterFactory also
 * calls.
 */
package com.syverex.la.coursedetails.trainer;

import com.syverex.la.coursedetails.trainer.model.CommentModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainerPresenterMembersInjector implements MembersInjector {
  private Provider<CommentModel> managerProvider;

  public TrainerPresenterMembersInjector(Provider<CommentModel> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than an AppraisePresenter throws ClassCastException.
    injectPresenter((AppraisePresenter) instance);
  }

  public void injectPresenter(AppraisePresenter instance) {
    setManager(instance, managerProvider.get());
  }

  public static void setManager(AppraisePresenter presenter, CommentModel manager) {
    presenter.manager = manager;
  }
}
