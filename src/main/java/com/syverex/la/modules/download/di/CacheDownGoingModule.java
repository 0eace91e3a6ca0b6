/*
 * Declares the FragmentScope Dagger subcomponent that injects a CacheDownGoingFragment, built from
 * CacheDownGoingProvidesModule. Installing this module in a parent component exposes the
 * subcomponent's builder there.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CacheDownGoingModule.CacheDownGoingSubcomponent.class)
public abstract class CacheDownGoingModule {

  @FragmentScope
  @Subcomponent(modules = CacheDownGoingBindingsModule.CacheDownGoingProvidesModule.class)
  public interface CacheDownGoingSubcomponent extends AndroidInjector<CacheDownGoingFragment> {

    @Subcomponent.Builder
    abstract class CacheDownGoingSubcomponentBuilder extends AndroidInjector.Builder<CacheDownGoingFragment> {

    }
  }
}
