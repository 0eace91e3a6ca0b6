/*
 * Injects a HasBuyedRecordLessonFragment. injectMembers casts its argument and calls
 * injectFragment, which takes one value from each provider per call. It gives the dispatching
 * fragment injector to BaseFragmentMembersInjector and writes the recorded-lesson presenter into
 * the fragment's recordPresenter field, the object on which all of the fragment's lists and loads
 * depend.
 */
package com.syverex.la.lesson;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.lesson.purchased.RecordLessonContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HasBuyedRecordLessonFragment_MembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector;
  private Provider<RecordLessonContract.RecordLessonPresenter> recordPresenterProvider;

  public HasBuyedRecordLessonFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector,
      Provider<RecordLessonContract.RecordLessonPresenter> recordPresenterProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.recordPresenterProvider = recordPresenterProvider;
  }

  @Override
  public void injectMembers(Object fragment) {
    // Any other type fails here with a ClassCastException.
    injectFragment((HasBuyedRecordLessonFragment) fragment);
  }

  public void injectFragment(HasBuyedRecordLessonFragment fragment) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(fragment, dispatchingInjector.get());
    injectRecordPresenter(fragment, recordPresenterProvider.get());
  }

  /**
   * Static and writes the package-visible field directly, so a presenter can be set without this
   * injector's providers.
   */
  public static void injectRecordPresenter(HasBuyedRecordLessonFragment fragment, RecordLessonContract.RecordLessonPresenter presenter) {
    fragment.recordPresenter = presenter;
  }
}
