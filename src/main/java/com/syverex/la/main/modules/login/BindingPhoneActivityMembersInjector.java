/*
 * Fills the injectable fields of a BindingPhoneActivity from five providers. The fragment
 * dispatching injector goes into two base-class slots first, then the presenter is set, then the
 * union id, school id and grade values. Each static inject method sets one field directly from a
 * value the caller supplies, without going through a provider.
 */
package com.syverex.la.main.modules.login;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BindingPhoneActivityMembersInjector implements MembersInjector<BindingPhoneActivity> {
	private Provider<BindPhoneContract.Presenter> mPresenterProvider;

	private Provider<String> unionIdProvider;
	private Provider<String> schoolIdProvider;
	private Provider<Integer> gradeProvider;

	private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

	public BindingPhoneActivityMembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
			Provider<BindPhoneContract.Presenter> mPresenterProvider,
			Provider<String> unionIdProvider,
			Provider<String> schoolIdProvider,
			Provider<Integer> gradeProvider) {
		this.fragmentInjectorProvider = fragmentInjectorProvider;
		this.mPresenterProvider = mPresenterProvider;
		this.unionIdProvider = unionIdProvider;
		this.schoolIdProvider = schoolIdProvider;
		this.gradeProvider = gradeProvider;
	}

	@Override
	public void injectMembers(BindingPhoneActivity instance) {
		// fragmentInjectorProvider.get() is called once for each base-class setter, so each slot
		// holds whatever its own call returned.
		BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
		BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());

		injectPresenter(instance, mPresenterProvider.get());

		injectUnionId(instance, unionIdProvider.get());
		injectSchoolId(instance, schoolIdProvider.get());
		// gradeProvider yields an Integer that is unboxed into injectGrade's int parameter. A null
		// from that provider therefore throws NullPointerException at this call.
		injectGrade(instance, gradeProvider.get());
	}

	/**
	 * These static setters write fields on the activity directly. So mPresenter, unionID, schoolId
	 * and grade must be visible from this package, and a null value is stored as given.
	 */
	public static void injectPresenter(BindingPhoneActivity instance, BindPhoneContract.Presenter presenter) {
		instance.mPresenter = presenter;
	}

	public static void injectUnionId(BindingPhoneActivity instance, String unionID) {
		instance.unionID = unionID;
	}

	public static void injectSchoolId(BindingPhoneActivity instance, String schoolId) {
		instance.schoolId = schoolId;
	}

	public static void injectGrade(BindingPhoneActivity instance, int grade) {
		instance.grade = grade;
	}
}
