/*
 * Builds a new AppraisePresenter on each get call: the constructor receives the view from its
 * provider, then the comment model is assigned afterwards through the members injector's static
 * setter. create wraps both providers in a new factory.
 */
package com.syverex.la.coursedetails.trainer;

import com.syverex.la.coursedetails.trainer.model.CommentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainerPresenterFactory implements Factory {
  private final Provider<AppraiseContract.AppraiseView> viewProvider;

  private final Provider<CommentModel> modelProvider;

  public TrainerPresenterFactory(Provider<AppraiseContract.AppraiseView> viewProvider, Provider<CommentModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public AppraisePresenter createPresenter() {
    AppraisePresenter instance = new AppraisePresenter(viewProvider.get());
    // The model is set only after construction, so the presenter's constructor cannot rely on its
    // manager yet.
    TrainerPresenterMembersInjector.setManager(instance, modelProvider.get());
    return instance;
  }

  public static Factory<AppraisePresenter> create(Provider<AppraiseContract.AppraiseView> viewProvider, Provider<CommentModel> modelProvider) {
    return new TrainerPresenterFactory(viewProvider, modelProvider);
  }
}
