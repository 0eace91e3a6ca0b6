/*
 * Dagger members injector for RemakeApplication: it keeps one provider per injected value, and
 * injectApplication takes a value from each and passes it to the base-class setters in
 * LfApplicationMembersInjector and BaseApplicationMembersInjector, then sets the class's own
 * RemarkResolver field. The setters run in a fixed order, base-class state first and the subclass
 * field last.
 */
package com.syverex.la;

import android.app.Activity;
import android.app.Service;
import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseApplicationMembersInjector;
import com.syverex.la.framework.env.Environment2;
import com.syverex.la.framework.helper.AppContext;
import com.syverex.la.kernal.dagger.Injectable;
import com.syverex.la.kernal.lf.facade.ServiceRegistry;
import com.syverex.la.kernal.lf.base.LfApplicationMembersInjector;
import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.modules.downloadremark.download2.RemarkResolver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Set;

import javax.inject.Provider;

public final class RemakeApplicationMembersInjector implements MembersInjector {
  /**
   * Pair providers with setters by type, not name: helperProvider yields ServiceRegistry,
   * componentProvider yields Environment2, configProvider yields AppContext and
   * interceptorsProvider yields the InitTask set.
   */
  private Provider<ServiceRegistry> helperProvider;

  private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<DispatchingAndroidInjector<Injectable>> receiverInjectorProvider;

  private Provider<Environment2> componentProvider;

  private Provider<AppContext> configProvider;

  private Provider<Set<InitTask>> interceptorsProvider;

  private Provider<RemarkResolver> downloadRemarkProvider;

  /**
   * Arguments are positional, and the four DispatchingAndroidInjector providers differ only in
   * their type argument, so callers must keep this exact order.
   */
  public RemakeApplicationMembersInjector(
      Provider<ServiceRegistry> helperProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Injectable>> receiverInjectorProvider,
      Provider<Environment2> componentProvider,
      Provider<AppContext> configProvider,
      Provider<Set<InitTask>> interceptorsProvider,
      Provider<RemarkResolver> downloadRemarkProvider) {
    this.helperProvider = helperProvider;
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.receiverInjectorProvider = receiverInjectorProvider;
    this.componentProvider = componentProvider;
    this.configProvider = configProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.downloadRemarkProvider = downloadRemarkProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // MembersInjector is raw, so an argument that is not a RemakeApplication fails with
    // ClassCastException.
    injectApplication((RemakeApplication) instance);
  }

  public void injectApplication(RemakeApplication instance) {
    // Each get() is called anew on every injection; whether it returns a shared or new object
    // depends on the provider behind it.
    LfApplicationMembersInjector.setContainer(instance, helperProvider.get());
    BaseApplicationMembersInjector.setDispatchingActivityInjector(instance, activityInjectorProvider.get());
    BaseApplicationMembersInjector.setDispatchingServiceInjector(instance, serviceInjectorProvider.get());
    BaseApplicationMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseApplicationMembersInjector.setDispatchingInjectAble(instance, receiverInjectorProvider.get());
    BaseApplicationMembersInjector.setNowEnv(instance, componentProvider.get());
    BaseApplicationMembersInjector.setDaggerHelper(instance, configProvider.get());
    BaseApplicationMembersInjector.setInits(instance, interceptorsProvider.get());
    injectProvider(instance, downloadRemarkProvider.get());
  }

  /**
   * The provider field is package-private, so this static setter must stay in com.syverex.la to
   * write it.
   */
  public static void injectProvider(RemakeApplication instance, RemarkResolver provider) {
    instance.provider = provider;
  }
}
