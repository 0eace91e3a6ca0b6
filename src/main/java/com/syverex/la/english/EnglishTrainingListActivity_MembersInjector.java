/*
 * Fills an EnglishTrainingListActivity's injectable fields. injectMembers sets the two inherited
 * dispatching-injector fields from fragmentInjectorProvider and then the last-listen-grade
 * presenter. setPresenter assigns the presenter alone without using a Provider.
 */
package com.syverex.la.english;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EnglishTrainingListActivity_MembersInjector implements MembersInjector<EnglishTrainingListActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<LastListenGradeContract.LastListenGradePresenter> presenterProvider;

  public EnglishTrainingListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<LastListenGradeContract.LastListenGradePresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EnglishTrainingListActivity instance) {  
    // The base-class fields are set first, with one get() call for each helper.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    // The activity calls refresh on this presenter in onResume, so injection must finish before
    // the activity resumes.
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Replaces only mPresenter; the injector fields are left as they are.
   */
  public static void setPresenter(EnglishTrainingListActivity instance, LastListenGradeContract.LastListenGradePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
