/*
 * Writes the login and register managers into an existing PhoneBindPresenter. injectMembers reads
 * each provider once and hands the value to the matching static setter;
 * BindingPhonePresenterFactory calls the same setters right after construction.
 */
package com.syverex.la.main.modules.login;

import com.syverex.la.main.modules.register.RegisterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingPhonePresenterMembersInjector implements MembersInjector<PhoneBindPresenter> {
	private Provider<LoginManager> loginManagerProvider;
	private Provider<RegisterManager> registerManagerProvider;

	public BindingPhonePresenterMembersInjector(
			Provider<LoginManager> loginManagerProvider,
			Provider<RegisterManager> registerManagerProvider) {
		this.loginManagerProvider = loginManagerProvider;
		this.registerManagerProvider = registerManagerProvider;
	}

	@Override
	public void injectMembers(PhoneBindPresenter instance) {
		injectLoginManager(instance, loginManagerProvider.get());
		injectRegisterManager(instance, registerManagerProvider.get());
	}

	/**
	 * Plain field assignment with no null check, so a null manager is stored unchanged.
	 */
	public static void injectLoginManager(PhoneBindPresenter instance, LoginManager loginManager) {
		instance.loginManager = loginManager;
	}

	public static void injectRegisterManager(PhoneBindPresenter instance, RegisterManager registerManager) {
		instance.registerManager = registerManager;
	}
}
