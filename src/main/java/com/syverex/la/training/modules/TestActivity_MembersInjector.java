/*
 * Fills a TestActivity's injected state from two providers: injectMembers casts the object and
 * calls injectFields. injectFields first hands the base activity its fragment injector, then
 * stores the PlayerPool in mPlayerFactory. Each injection makes a new get() call on both
 * providers.
 */
package com.syverex.la.training.modules;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import la.syverex.player.PlayerPool;
import com.syverex.la.framework.base.BaseActivityMembersInjector;

public final class TestActivity_MembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<PlayerPool> playerFactoryProvider;

  public TestActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<PlayerPool> playerFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.playerFactoryProvider = playerFactoryProvider;
  }



  @Override
  public void injectMembers(Object instance) {

    injectFields((TestActivity) instance);

  }

  
  public void injectFields(TestActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider
            .get());
      
    
            injectPlayerFactory(instance, playerFactoryProvider
            .get());
    
  }
  
  /**
   * Static so that other code can set the field directly; it writes a package-private field, so
   * this class has to stay in the activity's package.
   */
  public static void injectPlayerFactory(TestActivity instance, PlayerPool playerFactory) {
    instance.mPlayerFactory = playerFactory;
  }
   
}
