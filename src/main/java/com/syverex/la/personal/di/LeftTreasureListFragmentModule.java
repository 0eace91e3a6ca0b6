/*
 * Declares the fragment-scoped Dagger Android subcomponent that injects LeftTreasureListFragment
 * using the bindings of LeftTreasureModule. Its builder adds nothing to AndroidInjector.Builder.
 */
package com.syverex.la.personal.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.personal.LeftTreasureListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.class})
public abstract class LeftTreasureListFragmentModule {
    @FragmentScope
    @Subcomponent(modules = LeftTreasureModule.class)
    public interface LeftTreasureListFragmentSubcomponent extends AndroidInjector<LeftTreasureListFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LeftTreasureListFragment> {
        }
    }
}
