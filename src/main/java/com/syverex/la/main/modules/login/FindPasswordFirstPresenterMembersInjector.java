/*
 * Sets the loginManager field of an existing FindPasswordPresenter. This happens either through
 * injectMembers, which takes one value from the provider, or through the static helper that
 * FindPasswordFirstPresenterFactory calls after construction.
 */
package com.syverex.la.main.modules.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordFirstPresenterMembersInjector implements MembersInjector<FindPasswordPresenter> {
	private Provider<LoginManager> loginManagerProvider;

	public FindPasswordFirstPresenterMembersInjector(Provider<LoginManager> loginManagerProvider) {
		this.loginManagerProvider = loginManagerProvider;
	}

	@Override
	public void injectMembers(FindPasswordPresenter instance) {
		injectLoginManager(instance, loginManagerProvider.get());
	}

	public static void injectLoginManager(FindPasswordPresenter instance, LoginManager loginManager) {
		instance.loginManager = loginManager;
	}
}
