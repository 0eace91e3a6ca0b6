/*
 * Fills a CourseDetailsActivity's injected fields from the four providers given to the
 * constructor. injectMembers hands off to injectActivity, which first runs the base activity and
 * base view injection with the fragment injector. It then assigns the three presenters through the
 * static setters, which write the activity's fields directly. Each field holds whatever its
 * provider's get returned at injection time, so this has to run before the activity uses any of
 * those presenters.
 */
package com.syverex.la.coursedetails;

import android.support.v4.app.Fragment;

import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.coursedetails.comment.CommentContract;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CourseDetailsActivityMembersInjector implements MembersInjector<CourseDetailsActivity> {
  /**
   * Supplies the fragment injector; injectActivity calls get on it twice, once for each base
   * injection step.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private Provider<CourseDetailsContract.Presenter> presenterProvider;

  private Provider<LearningTestContract.Presenter> courseLearnPresenterProvider;

  private Provider<CommentContract.Presenter> commentPresenterProvider;

  public CourseDetailsActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<CourseDetailsContract.Presenter> presenterProvider,
      Provider<LearningTestContract.Presenter> courseLearnPresenterProvider,
      Provider<CommentContract.Presenter> commentPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.courseLearnPresenterProvider = courseLearnPresenterProvider;
    this.commentPresenterProvider = commentPresenterProvider;
  }

  @Override
  public void injectMembers(CourseDetailsActivity instance) {

    injectActivity(instance);
  }

  /**
   * The base steps come first, then the three presenters. Each presenter provider is asked once
   * per call, while the fragment injector is asked twice.
   */
  public void injectActivity(CourseDetailsActivity instance) {
    BaseActivityMembersInjector
    .setDispatchingFragmentInjector(instance, androidInjectorProvider.get());

    BaseViewInjector
    .setDispatchingInjector(instance, androidInjectorProvider.get());


    setPresenter(instance, presenterProvider.get());
    setCourseLearnPresenter(instance, courseLearnPresenterProvider.get());
    setCommentPresenter(instance, commentPresenterProvider.get());
  }

  /**
   * Static, so a factory can set the field without holding a provider; it overwrites any presenter
   * already assigned.
   */
  public static void setPresenter(CourseDetailsActivity instance, CourseDetailsContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }

  public static void setCourseLearnPresenter(CourseDetailsActivity instance, LearningTestContract.Presenter courseLearnPresenter) {
    instance.mCourseLearnPresenter = courseLearnPresenter;
  }

  public static void setCommentPresenter(CourseDetailsActivity instance, CommentContract.Presenter commentPresenter) {
    instance.mCommentPresenter = commentPresenter;
  }
}
