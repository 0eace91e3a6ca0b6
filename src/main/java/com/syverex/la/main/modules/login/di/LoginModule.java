/*
 * Binds LoginActivity as the LoginViewContract.LoginViewActions and a QqLoginPresenter as the
 * LoginPresenterActions. Both methods are activity-scoped and return the argument they receive.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.main.modules.login.LoginViewContract;
import com.syverex.la.main.modules.login.QqLoginPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
	@ActivityScope
	@Provides
	public LoginViewContract.LoginViewActions provideView(LoginActivity activity) {
		return activity;
	}

	@ActivityScope
	@Provides
	public LoginViewContract.LoginPresenterActions providePresenter(QqLoginPresenter loginPresenter) {
		return loginPresenter;
	}
}
