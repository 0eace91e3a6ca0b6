/*
 * Fills the context and fmManager fields of an existing CoursePresenter from two providers.
 * injectMembers casts its argument, so an instance of any other type throws ClassCastException.
 * The static setters are also used by CoursePresenterFactory on newly constructed presenters.
 */
package com.syverex.la.fm.modules.course;

import android.content.Context;

import com.syverex.la.fm.FmRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseFragmentMembersInjector implements MembersInjector {
  private  Provider<Context> contextProvider;
  
  private  Provider<FmRepository> fmManagerProvider;

  public CourseFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<FmRepository> fmManagerProvider) {
    this.contextProvider = contextProvider;
    this.fmManagerProvider = fmManagerProvider;
  }

  @Override
  public void injectMembers( Object instance) {
    injectFields((CoursePresenter) instance);
  }

  /**
   * Calls get() on each provider once per injection, context first.
   */
  public void injectFields(CoursePresenter instance) {
    injectContext(instance, contextProvider.get());
    injectFmManager(instance, fmManagerProvider.get());
  }

  public static void injectContext(CoursePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectFmManager(CoursePresenter instance, FmRepository fmManager) {
    instance.fmManager = fmManager;
  }
}
