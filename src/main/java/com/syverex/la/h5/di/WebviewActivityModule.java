/*
 * Registers an ActivityScope subcomponent that dagger.android uses to inject WebviewActivity, with
 * WebviewActivityProvidesModule supplying its bindings. Each injected activity gets its own
 * subcomponent, so ActivityScope objects are shared only within that activity.
 */
package com.syverex.la.h5.di;

import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {
                WebviewActivityModule.WebviewActivitySubcomponent.class
        }
)
public abstract class WebviewActivityModule {

    @ActivityScope
    @Subcomponent(modules={
            WebviewActivityProvidesModule.class})
    public interface WebviewActivitySubcomponent extends AndroidInjector<WebviewActivity> {
        @Subcomponent.Builder
        abstract class WebviewActivitySubcomponentBuilder extends AndroidInjector.Builder<WebviewActivity> {}
    }
}
