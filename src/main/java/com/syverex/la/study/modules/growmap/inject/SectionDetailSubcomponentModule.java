/*
 * Registers an activity-scoped subcomponent that injects SectionDetailActivity using
 * SectionDetailModule's bindings. A parent module that includes this one gains access to that
 * subcomponent.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.study.modules.growmap.SectionDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SectionDetailSubcomponentModule.SectionDetailSubcomponent.class)
public abstract class SectionDetailSubcomponentModule {

    @ActivityScope
    @Subcomponent(modules = SectionDetailModule.class)
    public interface SectionDetailSubcomponent extends AndroidInjector<SectionDetailActivity> {

        /**
         * The empty builder inherits the AndroidInjector.Builder contract, which takes the
         * activity instance as its seed before the subcomponent is built.
         */
        @Subcomponent.Builder
        abstract class SectionDetailSubcomponentBuilder extends AndroidInjector.Builder<SectionDetailActivity> {
        }
    }
}
