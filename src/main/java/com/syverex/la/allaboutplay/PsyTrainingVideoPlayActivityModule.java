/*
 * Declares a Dagger subcomponent that injects PsyTrainingVideoPlayActivity, listed on this module
 * so a parent component that includes it can create the subcomponent through its builder.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.AllAboutPlayModule.PlayActivityModule;
import com.syverex.la.allaboutplay.AllAboutPlayModule.PsyTrainingModule;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PsyTrainingVideoPlayActivityModule.PsyTrainingVideoPlayActivitySubcomponent.class)
public abstract class PsyTrainingVideoPlayActivityModule {
    /**
     * Activity-scoped bindings last for one subcomponent instance and come from the psy-training
     * activity module plus the play activity module; the empty builder relies on
     * AndroidInjector.Builder, which takes the activity as its seed instance.
     */
    @ActivityScope
    @Subcomponent(modules = {PsyTrainingModule.PsyTrainingActivityModule.class, PlayActivityModule.class})
    public interface PsyTrainingVideoPlayActivitySubcomponent extends AndroidInjector<PsyTrainingVideoPlayActivity> {
        @Subcomponent.Builder
        abstract class PsyTrainingVideoPlayActivitySubcomponentBuilder extends AndroidInjector.Builder<PsyTrainingVideoPlayActivity> {
        }
    }
}
