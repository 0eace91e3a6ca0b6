/*
 * Declares a fragment-scoped Dagger Android subcomponent for MyOrderFragment that lists no
 * modules. Apart from the fragment itself, it depends on the bindings of its parent component.
 */
package com.syverex.la.personal.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.personal.MyOrderFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {MyOrderFragmentModule.MyOrderFragmentSubcomponent.class})
public abstract class MyOrderFragmentModule {
    @FragmentScope
    @Subcomponent
    public interface MyOrderFragmentSubcomponent extends AndroidInjector<MyOrderFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyOrderFragment> {
        }
    }
}
