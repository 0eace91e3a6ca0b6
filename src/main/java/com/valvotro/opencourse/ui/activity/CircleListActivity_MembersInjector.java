/*
 * Fills CircleListActivity's injected members from three providers, in a fixed order. One
 * fragment-injector provider feeds both base-class setters, then circleId and presenter are
 * written straight into their fields.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.v4.app.Fragment;

import com.syverex.la.circle.list.CircleContract;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CircleListActivity_MembersInjector implements MembersInjector<CircleListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;

  private final Provider<String> circleIdProvider;

  private final Provider<CircleContract.CircleListActions> presenterProvider;

  public CircleListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<String> circleIdProvider,
      Provider<CircleContract.CircleListActions> presenterProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
    this.circleIdProvider = circleIdProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CircleListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<String> circleIdProvider,
      Provider<CircleContract.CircleListActions> presenterProvider) {
    return new CircleListActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
        circleIdProvider,
        presenterProvider);
  }

  /**
   * Must run before bindView, which calls the presenter at once. get() is called on the
   * fragment-injector provider once per setter, so whether both setters receive one instance
   * depends on that provider's scope.
   */
  @Override
  public void injectMembers(CircleListActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance,
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(
        instance,
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    injectCircleId(instance, circleIdProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * circleId written here can be replaced by the param injector when the route bundle holds a
   * "circleId" key; whichever of the two runs later decides the value.
   */
  public static void injectCircleId(CircleListActivity instance, String circleId) {
    instance.circleId = circleId;
  }

  public static void injectPresenter(CircleListActivity instance, CircleContract.CircleListActions presenter) {
    instance.presenter = presenter;
  }
}
