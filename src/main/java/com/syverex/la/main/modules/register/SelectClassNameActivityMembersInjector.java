/*
 * Populates a SelectClassNameActivity with its presenter and the school, grade and QQ values it
 * reads. Unlike the bind and register injectors, it sets only the fragment dispatching injector
 * slot and never calls BaseViewInjector. Each value is read from its provider when injectActivity
 * runs, and each static setter can fill one field alone.
 */
package com.syverex.la.main.modules.register;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectClassNameActivityMembersInjector implements MembersInjector<SelectClassNameActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private Provider<SelectClassNameContract.SelectClassNamePresenter> selectClassNamePresenterProvider;

  /**
   * The three Provider<String> fields are told apart only by position, so schoolId, school and
   * memberExtId must be passed in that constructor order.
   */
  private Provider<String> schoolIdProvider;

  private Provider<String> schoolProvider;

  /**
   * setGrade and setQQ unbox the values from gradeProvider and isQQProvider, so a null from either
   * throws NullPointerException.
   */
  private Provider<Integer> gradeProvider;

  private Provider<Boolean> isQQProvider;

  private Provider<String> memberExtIdProvider;

  public SelectClassNameActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<SelectClassNameContract.SelectClassNamePresenter> selectClassNamePresenterProvider,
      Provider<String> schoolIdProvider,
      Provider<String> schoolProvider,
      Provider<Integer> gradeProvider,
      Provider<Boolean> isQQProvider,
      Provider<String> memberExtIdProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.selectClassNamePresenterProvider = selectClassNamePresenterProvider;
    this.schoolIdProvider = schoolIdProvider;
    this.schoolProvider = schoolProvider;
    this.gradeProvider = gradeProvider;
    this.isQQProvider = isQQProvider;
    this.memberExtIdProvider = memberExtIdProvider;
  }

  @Override
  public void injectMembers(SelectClassNameActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(SelectClassNameActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());
    setSelectClassNamePresenter(instance, selectClassNamePresenterProvider.get());
    setSchoolId(instance, schoolIdProvider.get());
    setSchool(instance, schoolProvider.get());
    setGrade(instance, gradeProvider.get());
    setQQ(instance, isQQProvider.get());
    setMemberExtId(instance, memberExtIdProvider.get());
  }

  public static void setSelectClassNamePresenter(SelectClassNameActivity instance,
      SelectClassNameContract.SelectClassNamePresenter selectClassNamePresenter) {
    instance.selectClassNamePresenter = selectClassNamePresenter;
  }

  /**
   * schoolId is a String here, matching RegisterManager.queryClassNames and addClass.
   */
  public static void setSchoolId(SelectClassNameActivity instance, String schoolId) {
    instance.schoolId = schoolId;
  }

  public static void setSchool(SelectClassNameActivity instance, String school) {
    instance.school = school;
  }

  public static void setGrade(SelectClassNameActivity instance, int grade) {
    instance.grade = grade;
  }

  public static void setQQ(SelectClassNameActivity instance, boolean isQQ) {
    instance.isQQ = isQQ;
  }

  public static void setMemberExtId(SelectClassNameActivity instance, String memberExtId) {
    instance.memberExtId = memberExtId;
  }
}
