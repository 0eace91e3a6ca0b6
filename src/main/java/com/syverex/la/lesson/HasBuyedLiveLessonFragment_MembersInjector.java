/*
 * Injects a HasBuyedLiveLessonFragment. injectMembers casts its argument and hands off to
 * injectFragment, which takes one value from each provider on every call. It gives the dispatching
 * fragment injector to BaseFragmentMembersInjector and writes the live-lesson presenter straight
 * into the fragment's presenter field.
 */
package com.syverex.la.lesson;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.lesson.purchased.LiveLessonContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HasBuyedLiveLessonFragment_MembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector;
  private Provider<LiveLessonContract.LiveLessonPresenter> presenterProvider;

  public HasBuyedLiveLessonFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector,
      Provider<LiveLessonContract.LiveLessonPresenter> presenterProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object fragment) {
    // Any object that is not a HasBuyedLiveLessonFragment fails here with a ClassCastException.
    injectFragment((HasBuyedLiveLessonFragment) fragment);
  }

  public void injectFragment(HasBuyedLiveLessonFragment fragment) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(fragment, dispatchingInjector.get());
    injectPresenter(fragment, presenterProvider.get());
  }

  /**
   * Static and writes the package-visible field directly, so the presenter can be set without an
   * instance of this injector.
   */
  public static void injectPresenter(HasBuyedLiveLessonFragment fragment, LiveLessonContract.LiveLessonPresenter presenter) {
    fragment.presenter = presenter;
  }
}
