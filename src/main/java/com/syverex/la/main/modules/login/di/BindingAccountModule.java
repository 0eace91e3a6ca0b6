/*
 * Binds BindingAccountActivity as the ThirdPartyLoginView and an AccountLoginPresenter as the
 * ThirdPartyLoginPresenter. Each provider method returns its argument, so the activity and
 * presenter are exposed only through the contract interfaces.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.login.AccountLoginPresenter;
import com.syverex.la.main.modules.login.BindingAccountActivity;
import com.syverex.la.main.modules.login.ThirdPartyLoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BindingAccountModule {
	@ActivityScope
	@Provides
	public ThirdPartyLoginContract.ThirdPartyLoginView provideView(BindingAccountActivity activity) {
		return activity;
	}

	@ActivityScope
	@Provides
	public ThirdPartyLoginContract.ThirdPartyLoginPresenter providePresenter(AccountLoginPresenter presenter) {
		return presenter;
	}
}
