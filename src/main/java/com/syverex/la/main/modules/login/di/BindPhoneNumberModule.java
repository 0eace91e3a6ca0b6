/*
 * Binds BindPhoneNumberActivity as the PhoneBindContract view and a PhoneBindPresenterImpl as the
 * PhoneBindContract presenter. Both provider methods are activity-scoped and simply return the
 * argument they receive.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.login.BindPhoneNumberActivity;
import com.syverex.la.main.modules.login.PhoneBindContract;
import com.syverex.la.main.modules.login.PhoneBindPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class BindPhoneNumberModule {

	@ActivityScope
	@Provides
	public PhoneBindContract.PhoneBindView provideView(BindPhoneNumberActivity activity) {
		return activity;
	}

	@ActivityScope
	@Provides
	public PhoneBindContract.PhoneBindPresenter providePresenter(PhoneBindPresenterImpl presenter) {
		return presenter;
	}
}
