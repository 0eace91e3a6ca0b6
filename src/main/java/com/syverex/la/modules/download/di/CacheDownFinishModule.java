/*
 * Declares the FragmentScope Dagger subcomponent that injects a CacheDownFinishFragment, built
 * from CacheDownFinishProvidesModule. Installing this module in a parent component makes the
 * subcomponent's builder available to that parent.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CacheDownFinishModule.CacheDownFinishSubcomponent.class)
public abstract class CacheDownFinishModule {

  @FragmentScope
  @Subcomponent(modules = CacheDownFinishBindingsModule.CacheDownFinishProvidesModule.class)
  public interface CacheDownFinishSubcomponent extends AndroidInjector<CacheDownFinishFragment> {

    @Subcomponent.Builder
    abstract class CacheDownFinishSubcomponentBuilder extends AndroidInjector.Builder<CacheDownFinishFragment> {

    }
  }
}
