/*
 * Dagger member injector for LoginActivity. It keeps three providers and, on injectMembers, pulls
 * a value from each and writes it into the activity. The base-class fragment and view injectors
 * are set first, then the presenter, then the debug tool.
 */
package com.syverex.la.main.modules.login;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.global.GlobalMarker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * One provider feeds both base-class setters, and get() is called once for each. Whether both
   * get the same instance depends on how the provider is scoped.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector;

  private Provider<LoginViewContract.LoginPresenterActions> loginPresenterProvider;

  private Provider<GlobalMarker> debugToolProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector,
      Provider<LoginViewContract.LoginPresenterActions> loginPresenterProvider,
      Provider<GlobalMarker> debugToolProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.loginPresenterProvider = loginPresenterProvider;
    this.debugToolProvider = debugToolProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(LoginActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, dispatchingInjector.get());
    BaseViewInjector.setDispatchingInjector(instance, dispatchingInjector.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectDebugTool(instance, debugToolProvider.get());
  }

  /**
   * Static, so the same field write can be done without an injector instance. injectActivity calls
   * it.
   */
  public static void injectLoginPresenter(LoginActivity instance, LoginViewContract.LoginPresenterActions loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectDebugTool(LoginActivity instance, GlobalMarker debugTool) {
    instance.debugTool = debugTool;
  }
}
