/*
 * Dagger members injector for SchoolWorkSubjectFragment. injectMembers first sets the base
 * fragment's dispatching injector through the shared base-class helper, then sets the presenter
 * field from its provider. The static injectPresenter sets only the presenter.
 */
package com.syverex.la.schoolwork.subject;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SchoolWorkSubjectFragmentMembersInjector implements MembersInjector<SchoolWorkSubjectFragment> {
  private Provider<SchoolWorkContract.SchoolWorkPresenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> supertypeInjectorProvider;

  public SchoolWorkSubjectFragmentMembersInjector(
      Provider<SchoolWorkContract.SchoolWorkPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supertypeInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.supertypeInjectorProvider = supertypeInjectorProvider;
  }

  @Override
  public void injectMembers(SchoolWorkSubjectFragment instance) {
    injectFields(instance);
  }

  public void injectFields(SchoolWorkSubjectFragment instance) {
    // The provider's get() runs on each injection, and the base-class field is set before the
    // subclass field.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, supertypeInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SchoolWorkSubjectFragment instance, SchoolWorkContract.SchoolWorkPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
