/*
 * Fills a ClassNotificationActivity's injected state from two providers. The first provider
 * supplies the dispatching fragment injector, and injectMembers calls it twice: once for
 * BaseActivityMembersInjector and once for BaseViewInjector. The second provider supplies the
 * presenter, which is assigned last. create wraps both providers in a new injector.
 */
package com.valvotro.opencourse.messagecenter;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ClassNotificationActivity_MembersInjector implements MembersInjector<ClassNotificationActivity> {
  /**
   * Backs both of the base classes' dispatching-injector slots.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
  private final Provider<ClassNotificationContract.IPresenter> mPresenterProvider;

  public ClassNotificationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<ClassNotificationContract.IPresenter> mPresenterProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassNotificationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<ClassNotificationContract.IPresenter> mPresenterProvider) {
    return new ClassNotificationActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassNotificationActivity instance) {
    // Each setter gets its own get() call. Whether both receive the same instance depends on the
    // provider's scope.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static and writes mPresenter directly, so that field in ClassNotificationActivity must be
   * visible to this package and cannot be private.
   */
  public static void injectMPresenter(
      ClassNotificationActivity instance, ClassNotificationContract.IPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
