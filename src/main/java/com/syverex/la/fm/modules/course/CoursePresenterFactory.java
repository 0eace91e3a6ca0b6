/*
 * Builds a new CoursePresenter on every get(). The view from its provider goes to the constructor,
 * and context and fmManager are then written through CourseFragmentMembersInjector's static
 * setters. Each provider is called once per presenter.
 */
package com.syverex.la.fm.modules.course;

import android.content.Context;

import com.syverex.la.fm.FmRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePresenterFactory implements Factory {
  private final Provider<CourseContract.View2> presenterViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FmRepository> fmManagerProvider;

  public CoursePresenterFactory(
      Provider<CourseContract.View2> presenterViewProvider,
      Provider<Context> contextProvider,
      Provider<FmRepository> fmManagerProvider) {
    this.presenterViewProvider = presenterViewProvider;
    this.contextProvider = contextProvider;
    this.fmManagerProvider = fmManagerProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public CoursePresenter createInstance() {
    CoursePresenter instance = new CoursePresenter(presenterViewProvider.get());
    CourseFragmentMembersInjector.injectContext(instance, contextProvider.get());
    CourseFragmentMembersInjector.injectFmManager(instance, fmManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, but returned as Factory<CoursePresenter> for callers that need the
   * generic type.
   */
  public static Factory<CoursePresenter> create(
      Provider<CourseContract.View2> presenterViewProvider,
      Provider<Context> contextProvider,
      Provider<FmRepository> fmManagerProvider) {
    return new CoursePresenterFactory(presenterViewProvider, contextProvider, fmManagerProvider);
  }
}
