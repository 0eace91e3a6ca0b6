/*
 * Declares a Dagger module whose only content is the PreLoginActivity subcomponent, so installing
 * the module gives the parent graph that subcomponent's builder.
 */
package com.syverex.la.main.modules.splash.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.splash.PreLoginActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects PreLoginActivity in ActivityScope.
 */
@Module(subcomponents = PreLoginActivityModule.PreLoginActivitySubcomponent.class)
public abstract class PreLoginActivityModule {
    /**
     * Objects bound with ActivityScope live as long as one instance of this subcomponent.
     */
    @ActivityScope
    @Subcomponent
    public interface PreLoginActivitySubcomponent extends AndroidInjector<PreLoginActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PreLoginActivity> {
        }
    }
}
