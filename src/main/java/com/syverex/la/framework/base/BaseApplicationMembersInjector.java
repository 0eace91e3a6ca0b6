package com.syverex.la.framework.base;

import android.app.Activity;
import android.app.Service;
import android.support.v4.app.Fragment;

import com.syverex.la.framework.env.Environment2;
import com.syverex.la.framework.inject.DaggerHelper;
import com.syverex.la.kernal.dagger.Injectable;
import com.syverex.la.kernal.lf.base.LfApplicationMembersInjector;
import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.kernal.lf.facade.ServiceRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Fills BaseApplication's fields, including the service container that belongs to the
 * LfApplication level.
 */
public final class BaseApplicationMembersInjector implements MembersInjector<BaseApplication> {
  private Provider<ServiceRegistry> containerProvider;

  private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<DispatchingAndroidInjector<Injectable>> injectAbleInjectorProvider;

  private Provider<Environment2> nowEnvProvider;

  private Provider<DaggerHelper> daggerHelperProvider;

  private Provider<Set<InitTask>> initsProvider;

  @Override
  public void injectMembers(BaseApplication instance) {
    // The container field is owned by the superclass, so it is set through
    // LfApplicationMembersInjector. The lines below set BaseApplication's own fields.
    LfApplicationMembersInjector.setContainer(instance, containerProvider.get());
    // Each provider's get() is called once per injectMembers. Whether repeated calls share
    // instances depends on the bindings behind the providers.
    injectDispatchingActivityInjector(instance, activityInjectorProvider.get());
    injectDispatchingServiceInjector(instance, serviceInjectorProvider.get());
    injectDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    injectDispatchingInjectAble(instance, injectAbleInjectorProvider.get());
    injectNowEnv(instance, nowEnvProvider.get());
    injectDaggerHelper(instance, daggerHelperProvider.get());
    // inits is a Set, so each InitTask appears once, and the type implies no run order.
    injectInits(instance, initsProvider.get());
  }

  /**
   * Static setters let single fields be assigned separately. Each stores the value exactly as
   * given, null included.
   */
  public static void injectDispatchingActivityInjector(
      BaseApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void injectDispatchingServiceInjector(
      BaseApplication instance,
      DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
    instance.dispatchingServiceInjector = dispatchingServiceInjector;
  }

  public static void injectDispatchingFragmentInjector(
      BaseApplication instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void injectDispatchingInjectAble(
      BaseApplication instance,
      DispatchingAndroidInjector<Injectable> dispatchingInjectAble) {
    instance.dispatchingInjectAble = dispatchingInjectAble;
  }

  public static void injectNowEnv(
      BaseApplication instance, Environment2 nowEnv) {
    instance.nowEnv = nowEnv;
  }

  public static void injectDaggerHelper(
      BaseApplication instance, DaggerHelper daggerHelper) {
    instance.daggerHelper = daggerHelper;
  }

  public static void injectInits(
      BaseApplication instance, Set<InitTask> inits) {
    instance.inits = inits;
  }
}
