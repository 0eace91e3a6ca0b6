/*
 * Injects a SelectSchoolGradeActivity's fields: first the fragment injector through
 * BaseActivityMembersInjector, then the RegisterContract2.Presenter stored as
 * selectSchoolGradePresenter. injectMembers casts an Object and delegates to injectFields, which
 * sets the base-class field before the activity's own presenter field and asks each provider once
 * per call.
 */
package com.syverex.la.main.modules.register;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectSchoolGradeActivityMembersInjector implements MembersInjector {
  /**
   * Source of the DispatchingAndroidInjector that dagger.android uses to inject this activity's
   * support fragments.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<RegisterContract2.Presenter> selectSchoolGradePresenterProvider;

  public SelectSchoolGradeActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<RegisterContract2.Presenter> selectSchoolGradePresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.selectSchoolGradePresenterProvider = selectSchoolGradePresenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {  
    injectFields((SelectSchoolGradeActivity) instance);
  }

  public void injectFields(SelectSchoolGradeActivity instance) {  
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    injectSelectSchoolGradePresenter(instance, selectSchoolGradePresenterProvider.get());
  }

  public static void injectSelectSchoolGradePresenter(SelectSchoolGradeActivity instance, RegisterContract2.Presenter selectSchoolGradePresenter) {  
    // The field is written directly, so it must stay visible to this package.
    instance.selectSchoolGradePresenter = selectSchoolGradePresenter;
  }
}
