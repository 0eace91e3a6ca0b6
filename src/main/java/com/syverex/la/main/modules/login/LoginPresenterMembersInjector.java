/*
 * Writes the login and register managers into an existing AccountLoginPresenter. injectMembers
 * reads each provider once and passes the value to the matching static setter;
 * LoginPresenterFactory2 calls these same setters right after construction.
 */
package com.syverex.la.main.modules.login;

import com.syverex.la.main.modules.register.RegisterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenterMembersInjector implements MembersInjector<AccountLoginPresenter> {
	private Provider<LoginManager> loginManagerProvider;
	private Provider<RegisterManager> registerManagerProvider;

	public LoginPresenterMembersInjector(
			Provider<LoginManager> loginManagerProvider,
			Provider<RegisterManager> registerManagerProvider) {
		this.loginManagerProvider = loginManagerProvider;
		this.registerManagerProvider = registerManagerProvider;
	}

	@Override
	public void injectMembers(AccountLoginPresenter instance) {
		injectLoginManager(instance, loginManagerProvider.get());
		injectRegisterManager(instance, registerManagerProvider.get());
	}

	/**
	 * Direct assignment without a null check, so the presenter's loginManager field must be
	 * visible from this package.
	 */
	public static void injectLoginManager(AccountLoginPresenter instance, LoginManager loginManager) {
		instance.loginManager = loginManager;
	}

	public static void injectRegisterManager(AccountLoginPresenter instance, RegisterManager registerManager) {
		instance.registerManager = registerManager;
	}
}
