/*
 * Registers a FragmentScope subcomponent that dagger.android uses to inject WebUrlGetterFragment.
 * Because the subcomponent installs WebUrlGetterArgsModule, the fragment's Bundle arguments and
 * url type exist only within that fragment's graph.
 */
package com.syverex.la.h5.di;

import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {
                WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.class
        }
)
public abstract class WebUrlGetterFragmentModule {

    @FragmentScope
    @Subcomponent(modules={
            WebUrlGetterArgsModule.class})
    public interface WebUrlGetterFragmentSubcomponent extends AndroidInjector<WebUrlGetterFragment> {
        @Subcomponent.Builder
        abstract class WebUrlGetterFragmentSubcomponentBuilder extends AndroidInjector.Builder<WebUrlGetterFragment> {}
    }
}
