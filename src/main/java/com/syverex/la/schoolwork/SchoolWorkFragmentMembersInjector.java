/*
 * Fills the injected members of a SchoolWorkFragment: injectFields first sets the dispatching
 * fragment injector through BaseFragmentMembersInjector and then the presenter, reading each value
 * from its provider on every call.
 */
package com.syverex.la.schoolwork;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SchoolWorkFragmentMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private Provider<SchoolWorkContract.SchoolWorkPresenter> presenterProvider;

  public SchoolWorkFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<SchoolWorkContract.SchoolWorkPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not a SchoolWorkFragment makes this cast throw ClassCastException.
    injectFields((SchoolWorkFragment) instance);
  }

  public void injectFields(SchoolWorkFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }


  /**
   * Writes the package-visible mPresenter field directly; being static, it needs no injector
   * instance.
   */
  public static void injectPresenter(SchoolWorkFragment instance, SchoolWorkContract.SchoolWorkPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
