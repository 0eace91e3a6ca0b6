/*
 * Injects a FindPasswordFirstActivity. The dispatching fragment injector is stored through the two
 * base-class setters, and then a FindPasswordContract.Presenter is written into the activity's
 * mPresenter field.
 */
package com.syverex.la.main.modules.login;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FindPasswordFirstActivityMembersInjector implements MembersInjector<FindPasswordFirstActivity> {
	private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

	private Provider<FindPasswordContract.Presenter> mPresenterProvider;

	public FindPasswordFirstActivityMembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
			Provider<FindPasswordContract.Presenter> mPresenterProvider) {
		this.fragmentInjectorProvider = fragmentInjectorProvider;
		this.mPresenterProvider = mPresenterProvider;
	}

	@Override
	public void injectMembers(FindPasswordFirstActivity instance) {
		// The provider is asked once for each base setter, so both slots hold whatever their own
		// get() call returned.
		BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
		BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());

		injectPresenter(instance, mPresenterProvider.get());
	}

	/**
	 * Assigns the field directly, so mPresenter must not be private. A null presenter is stored
	 * unchanged.
	 */
	public static void injectPresenter(FindPasswordFirstActivity instance, FindPasswordContract.Presenter presenter) {
		instance.mPresenter = presenter;
	}
}
