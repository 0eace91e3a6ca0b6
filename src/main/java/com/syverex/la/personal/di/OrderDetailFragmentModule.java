/*
 * Declares the fragment-scoped Dagger Android subcomponent that injects OrderDetailFragment using
 * the bindings of OrderDetailModule. Its builder adds nothing to AndroidInjector.Builder.
 */
package com.syverex.la.personal.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.personal.OrderDetailFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.class})
public abstract class OrderDetailFragmentModule {
    @FragmentScope
    @Subcomponent(modules = OrderDetailModule.class)
    public interface OrderDetailFragmentSubcomponent extends AndroidInjector<OrderDetailFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrderDetailFragment> {
        }
    }
}
