/*
 * Populates a RegisterActivity. The fragment dispatching injector fills the two base slots, then
 * the presenter, school id and grade are written to the activity's fields in that order.
 * injectMembers delegates to injectActivity, and the static setters let each field be set alone.
 */
package com.syverex.la.main.modules.register;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private Provider<RegisterContract.Presenter> presenterProvider;

  /**
   * setSchoolId and setGrade unbox the Provider<Integer> values into int fields, so a provider
   * returning null throws NullPointerException during injection.
   */
  private Provider<Integer> schoolIdProvider;

  private Provider<Integer> gradeProvider;

  public RegisterActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<RegisterContract.Presenter> presenterProvider,
      Provider<Integer> schoolIdProvider,
      Provider<Integer> gradeProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.schoolIdProvider = schoolIdProvider;
    this.gradeProvider = gradeProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(RegisterActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, androidInjectorProvider.get());
    setPresenter(instance, presenterProvider.get());
    setSchoolId(instance, schoolIdProvider.get());
    setGrade(instance, gradeProvider.get());
  }

  public static void setPresenter(RegisterActivity instance, RegisterContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * schoolId is an int here, while SelectClassNameActivity and RegisterManager.queryClassList take
   * it as a String.
   */
  public static void setSchoolId(RegisterActivity instance, int schoolId) {
    instance.schoolId = schoolId;
  }

  public static void setGrade(RegisterActivity instance, int grade) {
    instance.grade = grade;
  }
}
