/*
 * Declares the fragment-scoped Dagger Android subcomponent that injects DoneOrderFragment using
 * the bindings of DoneOrderModule. Its empty builder takes all its methods from
 * AndroidInjector.Builder.
 */
package com.syverex.la.personal.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.personal.DoneOrderFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.class})
public abstract class DoneOrderFragmentModule {
    @FragmentScope
    @Subcomponent(modules = DoneOrderModule.class)
    public interface DoneOrderFragmentSubcomponent extends AndroidInjector<DoneOrderFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DoneOrderFragment> {
        }
    }
}
