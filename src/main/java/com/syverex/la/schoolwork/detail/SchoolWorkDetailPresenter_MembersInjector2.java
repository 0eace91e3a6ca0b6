/*
 * Sets the mModel field of an existing SchoolWorkDetailPresenter2. injectMembers takes the value
 * from its provider, while the static injectModel takes it directly.
 */
package com.syverex.la.schoolwork.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolWorkDetailPresenter_MembersInjector2 implements MembersInjector<SchoolWorkDetailPresenter2> {
  private Provider<VideoListContract.VideoListPresenter> modelProvider;

  public SchoolWorkDetailPresenter_MembersInjector2(
      Provider<VideoListContract.VideoListPresenter> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(SchoolWorkDetailPresenter2 instance) {
    // Asks the provider on every call, so each injection gets whatever the provider returns at
    // that moment.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(SchoolWorkDetailPresenter2 instance, VideoListContract.VideoListPresenter model) {
    instance.mModel = model;
  }
}
