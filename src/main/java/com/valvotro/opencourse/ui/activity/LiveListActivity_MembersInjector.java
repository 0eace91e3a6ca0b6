/*
 * Fills LiveListActivity's injected members from Dagger providers. injectMembers asks the
 * fragment-injector provider twice, once for the base activity's fragment injector and once for
 * the base view's injector, then sets the presenter field. Whether both calls return the same
 * object depends on how that provider is scoped. The static create and injectPresenter helpers let
 * other Dagger code build this injector or set only the presenter.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.main.modules.home.live.ListContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LiveListActivity_MembersInjector implements MembersInjector<LiveListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;

  private final Provider<ListContract.ListPresenter> presenterProvider;

  public LiveListActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider, 
      Provider<ListContract.ListPresenter> presenterProvider) {  
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveListActivity> create(Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider, 
      Provider<ListContract.ListPresenter> presenterProvider) {  
      return new LiveListActivity_MembersInjector(dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LiveListActivity instance) {  
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private presenter field directly, which works only because this class sits
   * in the activity's package.
   */
  public static void injectPresenter(LiveListActivity instance, ListContract.ListPresenter presenter) {  
    instance.presenter = presenter;
  }
}
