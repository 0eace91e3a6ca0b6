/*
 * Declares the fragment-scoped subcomponent that injects MyTreasureFragment using the providers
 * module. Its builder, an AndroidInjector.Builder, takes the fragment instance as its seed, which
 * makes the fragment available to provideView.
 */
package com.syverex.la.mytreasure;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.class)
public abstract class MyTreasureSubcomponentModule {

  @FragmentScope
  @Subcomponent(modules = {MyTreasureModule.MyTreasureProvidersModule.class})
  public interface MyTreasureFragmentSubcomponent extends AndroidInjector<MyTreasureFragment> {

    @Subcomponent.Builder
    abstract class MyTreasureFragmentSubcomponentBuilder extends AndroidInjector.Builder<MyTreasureFragment> {

    }
  }

}
