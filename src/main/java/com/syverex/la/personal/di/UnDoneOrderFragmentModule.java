/*
 * Declares the fragment-scoped Dagger Android subcomponent that injects UnDoneOrderFragment using
 * the bindings of UnDoneOrderModule. Its builder adds nothing to AndroidInjector.Builder.
 */
package com.syverex.la.personal.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.personal.UnDoneOrderFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.class})
public abstract class UnDoneOrderFragmentModule {
    @FragmentScope
    @Subcomponent(modules = UnDoneOrderModule.class)
    public interface UnDoneOrderFragmentSubcomponent extends AndroidInjector<UnDoneOrderFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UnDoneOrderFragment> {
        }
    }
}
