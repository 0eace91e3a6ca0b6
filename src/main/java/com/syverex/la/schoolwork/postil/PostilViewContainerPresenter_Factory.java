/*
 * Builds a PostilViewContainerPresenter by passing the value from its single provider to the
 * constructor. No members are set afterwards, and each get() creates a new presenter.
 */
package com.syverex.la.schoolwork.postil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostilViewContainerPresenter_Factory implements Factory<PostilViewContainerPresenter> {
  private final Provider<PostilContract.PostilListView2> dependencyProvider;

  public PostilViewContainerPresenter_Factory(
      Provider<PostilContract.PostilListView2> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PostilViewContainerPresenter get() {
    PostilViewContainerPresenter instance = new PostilViewContainerPresenter(dependencyProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call.
   */
  public static Factory<PostilViewContainerPresenter> create(
      Provider<PostilContract.PostilListView2> dependencyProvider) {
    return new PostilViewContainerPresenter_Factory(dependencyProvider);
  }
}
