/*
 * Fills the injectable members of a SelectTextbookActivity for Dagger: the fragment dispatching
 * injector, passed to two base-class helpers, and then the textbook presenter. The constructor
 * only stores providers and resolves nothing. Values are fetched when injectMembers runs, and each
 * run asks the providers again.
 */
package com.syverex.la.training.modules.textbook;

import android.support.v4.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

public final class SelectTextbookActivityMembersInjector
    implements MembersInjector<SelectTextbookActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<TextbookContract.TextbookPresenter> presenierProvider;

  public SelectTextbookActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<TextbookContract.TextbookPresenter> presenierProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenierProvider = presenierProvider;
  }

  @Override
  public void injectMembers(SelectTextbookActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(SelectTextbookActivity instance) {
    // fragmentInjectorProvider.get() is called twice, once for each helper. Whether both calls
    // return the same instance depends on the provider's scope.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    // The presenter is set last, after both base-class helpers, through the static setter.
    setPresenter(instance, presenierProvider.get());
  }

  /**
   * Injects a value into the {@code presenter} property of a {@link
   * com.syverex.la.training.modules.textbook.SelectTextbookActivity SelectTextbookActivity}.
   */
  public static void setPresenter(SelectTextbookActivity instance, TextbookContract.TextbookPresenter presenter) {
    // Writes the field directly, so presenter must be visible to this package and must not be
    // private.
    instance.presenter = presenter;
  }
}
