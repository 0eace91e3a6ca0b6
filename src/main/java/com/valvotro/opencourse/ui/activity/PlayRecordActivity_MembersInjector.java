/*
 * Fills the injectable fields of a PlayRecordActivity from dagger providers. The constructor, or
 * the static create factory, stores two providers. injectMembers then sets the base-class fragment
 * injector and dispatching injector from the first provider, and the presenter field from the
 * second, in that order. injectPresenter is public and static, so a presenter can be set on an
 * instance directly.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.study.modules.course.injection.PlayRecordContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PlayRecordActivity_MembersInjector implements MembersInjector<PlayRecordActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;

  private final Provider<PlayRecordContract.PlayRecordPresenter> presenterProvider;

  public PlayRecordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<PlayRecordContract.PlayRecordPresenter> presenterProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayRecordActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<PlayRecordContract.PlayRecordPresenter> presenterProvider) {
    return new PlayRecordActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PlayRecordActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    // This is a second get() call. The two setters receive the same object only if the provider
    // returns a shared instance.
    BaseViewInjector.setDispatchingInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PlayRecordActivity instance, PlayRecordContract.PlayRecordPresenter presenter) {
    // Writes the package-visible field directly, so this class must live in the activity's
    // package.
    instance.presenter = presenter;
  }
}
