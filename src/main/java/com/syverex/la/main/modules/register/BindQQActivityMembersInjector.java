/*
 * Populates a BindQQActivity's dependencies. The fragment dispatching injector goes into two
 * base-class slots, then the account string, member external id and bind presenter are written
 * straight into the activity's fields. injectMembers only delegates to injectActivity, and each
 * static setter can also fill one field alone. Every value is read from its Provider at the moment
 * injection runs, so the fields hold whatever the providers return at that time.
 */
package com.syverex.la.main.modules.register;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BindQQActivityMembersInjector implements MembersInjector<BindQQActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  /**
   * Two Provider<String> fields are told apart only by position: the first supplies
   * accountFromServer and the second supplies memberExtId. Swapping the constructor arguments
   * would silently swap the two values.
   */
  private Provider<String> accountFromServerProvider;

  private Provider<String> memberExtIdProvider;

  private Provider<BindQQContract.Presenter> bindPresenterProvider;

  public BindQQActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<String> accountFromServerProvider,
      Provider<String> memberExtIdProvider,
      Provider<BindQQContract.Presenter> bindPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.accountFromServerProvider = accountFromServerProvider;
    this.memberExtIdProvider = memberExtIdProvider;
    this.bindPresenterProvider = bindPresenterProvider;
  }

  @Override
  public void injectMembers(BindQQActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(BindQQActivity instance) {
    // androidInjectorProvider.get() is called once per setter, so each of the two slots receives
    // whatever the provider yields on that call.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, androidInjectorProvider.get());
    setAccountFromServer(instance, accountFromServerProvider.get());
    setMemberExtId(instance, memberExtIdProvider.get());
    setBindPresenter(instance, bindPresenterProvider.get());
  }

  public static void setAccountFromServer(BindQQActivity instance, String accountFromServer) {
    instance.accountFromServer = accountFromServer;
  }

  public static void setMemberExtId(BindQQActivity instance, String memberExtId) {
    instance.memberExtId = memberExtId;
  }

  public static void setBindPresenter(BindQQActivity instance, BindQQContract.Presenter bindPresenter) {
    instance.bindPresenter = bindPresenter;
  }
}
