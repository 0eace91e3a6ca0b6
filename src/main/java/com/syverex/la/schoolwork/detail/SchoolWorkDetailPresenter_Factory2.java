/*
 * Builds a SchoolWorkDetailPresenter2 from two providers. The view goes into the constructor, and
 * the model is set afterwards through SchoolWorkDetailPresenter_MembersInjector2. Each get()
 * returns a new presenter.
 */
package com.syverex.la.schoolwork.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolWorkDetailPresenter_Factory2 implements Factory<SchoolWorkDetailPresenter2> {
  private final Provider<VideoListContract.VideoListView> viewProvider;

  private final Provider<VideoListContract.VideoListPresenter> modelProvider;

  public SchoolWorkDetailPresenter_Factory2(
      Provider<VideoListContract.VideoListView> viewProvider,
      Provider<VideoListContract.VideoListPresenter> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SchoolWorkDetailPresenter2 get() {
    // The model is assigned only after construction, so the presenter's constructor cannot use
    // mModel.
    SchoolWorkDetailPresenter2 instance = new SchoolWorkDetailPresenter2(viewProvider.get());
    SchoolWorkDetailPresenter_MembersInjector2.injectModel(instance, modelProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call; nothing is cached.
   */
  public static Factory<SchoolWorkDetailPresenter2> create(
      Provider<VideoListContract.VideoListView> viewProvider,
      Provider<VideoListContract.VideoListPresenter> modelProvider) {
    return new SchoolWorkDetailPresenter_Factory2(viewProvider, modelProvider);
  }
}
