/*
 * Declares the Dagger subcomponent that injects AppraiseActivity, so a component that includes
 * this module can build it. The subcomponent is ActivityScope and takes its bindings from
 * TrainerModule.
 */
package com.syverex.la.coursedetails.di;

import com.syverex.la.coursedetails.trainer.AppraiseActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {AppraiseModule.AppraiseSubcomponent.class})
public abstract class AppraiseModule {

    /**
     * subcomponent
     */
    @ActivityScope
    @Subcomponent(modules = {
            TrainerModule.class
    })
    public interface AppraiseSubcomponent extends AndroidInjector<AppraiseActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppraiseActivity>{}
    }
}
