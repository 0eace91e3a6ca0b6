/*
 * Supplies the BindPhoneContract.Presenter on each get(). It asks presenterProvider for a
 * PhoneBindPresenter and passes it through BindingPhoneModule.providePresenter; create() wraps the
 * constructor.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.main.modules.login.BindPhoneContract;
import com.syverex.la.main.modules.login.PhoneBindPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingPhoneModulePresenterFactory implements Factory<BindPhoneContract.Presenter> {
  private final BindingPhoneModule module;

  private final Provider<PhoneBindPresenter> presenterProvider;

  public BindingPhoneModulePresenterFactory(
      BindingPhoneModule module, Provider<PhoneBindPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BindPhoneContract.Presenter get() {
    // checkNotNull throws NullPointerException with this message when providePresenter returns
    // null, so get() cannot return a null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindPhoneContract.Presenter> create(
      BindingPhoneModule module, Provider<PhoneBindPresenter> presenterProvider) {
    return new BindingPhoneModulePresenterFactory(module, presenterProvider);
  }
}
