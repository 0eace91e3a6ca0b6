/*
 * Supplies the PhoneBindContract.PhoneBindPresenter on each get(). It asks presenterProvider for a
 * PhoneBindPresenterImpl and passes it through BindPhoneNumberModule.providePresenter; create()
 * wraps the constructor.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.main.modules.login.PhoneBindContract;
import com.syverex.la.main.modules.login.PhoneBindPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneNumberModulePresenterFactory implements Factory<PhoneBindContract.PhoneBindPresenter> {
  private final BindPhoneNumberModule module;

  private final Provider<PhoneBindPresenterImpl> presenterProvider;

  public BindPhoneNumberModulePresenterFactory(
      BindPhoneNumberModule module, Provider<PhoneBindPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PhoneBindContract.PhoneBindPresenter get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so get() cannot hand back a null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneBindContract.PhoneBindPresenter> create(
      BindPhoneNumberModule module, Provider<PhoneBindPresenterImpl> presenterProvider) {
    return new BindPhoneNumberModulePresenterFactory(module, presenterProvider);
  }
}
