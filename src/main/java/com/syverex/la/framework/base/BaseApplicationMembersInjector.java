/*
 * Dagger members injector for BaseApplication that fills eight fields from eight providers.
 * injectMembers calls get on each provider once per injection, in the fixed order shown, and
 * passes each result to a static setter. The service registry is handed to
 * LfApplicationMembersInjector.setContainer rather than assigned here, while the other seven
 * values go straight into BaseApplication's package-visible fields. The static setters let other
 * code fill a single field without building the whole injector.
 */
package com.syverex.la.framework.base;

import android.app.Activity;
import android.app.Service;
import android.support.v4.app.Fragment;

import com.syverex.la.framework.env.Environment2;
import com.syverex.la.framework.helper.AppContext;
import com.syverex.la.kernal.dagger.Injectable;
import com.syverex.la.kernal.lf.base.LfApplicationMembersInjector;
import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.kernal.lf.facade.ServiceRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Set;

import javax.inject.Provider;

public final class BaseApplicationMembersInjector implements MembersInjector<BaseApplication> {
  private Provider<ServiceRegistry> containerProvider;

  private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<DispatchingAndroidInjector<Injectable>> injectAbleInjectorProvider;

  private Provider<Environment2> nowEnvProvider;

  private Provider<AppContext> daggerHelperProvider;

  private Provider<Set<InitTask>> initsProvider;

  /**
   * The constructor only stores the providers and resolves nothing. Each injection gets whatever
   * the providers return at that moment; whether that is a shared or a fresh instance depends on
   * their bindings.
   */
  public BaseApplicationMembersInjector(
      Provider<ServiceRegistry> containerProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Injectable>> injectAbleInjectorProvider,
      Provider<Environment2> nowEnvProvider,
      Provider<AppContext> daggerHelperProvider,
      Provider<Set<InitTask>> initsProvider) {
    this.containerProvider = containerProvider;
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.injectAbleInjectorProvider = injectAbleInjectorProvider;
    this.nowEnvProvider = nowEnvProvider;
    this.daggerHelperProvider = daggerHelperProvider;
    this.initsProvider = initsProvider;
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // The container is assigned through LfApplicationMembersInjector's static setter, and the
    // other seven fields through this class's own setters below.
    LfApplicationMembersInjector.setContainer(instance, containerProvider.get());
    setDispatchingActivityInjector(instance, activityInjectorProvider.get());
    setDispatchingServiceInjector(instance, serviceInjectorProvider.get());
    setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    setDispatchingInjectAble(instance, injectAbleInjectorProvider.get());
    setNowEnv(instance, nowEnvProvider.get());
    setDaggerHelper(instance, daggerHelperProvider.get());
    // The init tasks arrive as a single Set from the provider and are stored as they are, even
    // when empty; no element is inspected here.
    setInits(instance, initsProvider.get());
  }

  /**
   * Each setter simply overwrites its field, so calling it again replaces the earlier value and
   * passing null clears it.
   */
  public static void setDispatchingActivityInjector(
      BaseApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void setDispatchingServiceInjector(
      BaseApplication instance,
      DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
    instance.dispatchingServiceInjector = dispatchingServiceInjector;
  }

  public static void setDispatchingFragmentInjector(
      BaseApplication instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void setDispatchingInjectAble(
      BaseApplication instance,
      DispatchingAndroidInjector<Injectable> dispatchingInjectAble) {
    instance.dispatchingInjectAble = dispatchingInjectAble;
  }

  public static void setNowEnv(
      BaseApplication instance, Environment2 nowEnv) {
    instance.nowEnv = nowEnv;
  }

  public static void setDaggerHelper(
      BaseApplication instance, AppContext daggerHelper) {
    instance.daggerHelper = daggerHelper;
  }

  public static void setInits(
      BaseApplication instance, Set<InitTask> inits) {
    instance.inits = inits;
  }
}
