/*
 * Registers a FragmentScope subcomponent that dagger.android uses to inject WebviewFragment, built
 * from WebviewModule and WebviewFragmentProvidesModule. FragmentScope bindings such as the
 * dispatcher and bridge handlers are made once per subcomponent, so each injected fragment gets
 * its own.
 */
package com.syverex.la.h5.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.module.h5.base.dagger.WebviewModule;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {
                WebviewFragmentModule.WebviewFragmentSubcomponent.class
        }
)
public abstract class WebviewFragmentModule {

    @FragmentScope
    @Subcomponent(modules={
            WebviewModule.class,
            WebviewFragmentProvidesModule.class})
    public interface WebviewFragmentSubcomponent extends AndroidInjector<WebviewFragment> {
        @Subcomponent.Builder
        abstract class WebviewFragmentSubcomponentBuilder extends AndroidInjector.Builder<WebviewFragment> {}
    }
}
