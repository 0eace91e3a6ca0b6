/*
 * Registers an activity-scoped Dagger subcomponent that injects LecturePlayerActivity using the
 * bindings of PlayerModule.
 */
package com.syverex.la.lecture.injection;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.lecture.modules.player.LecturePlayerActivity;
import com.syverex.la.lecture.modules.player.di.PlayerModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = {
        LectureModule2.LecturePlayerSubcomponent.class,
})
public abstract class LectureModule2 {

    @Subcomponent(modules = {
            PlayerModule.class
    })
    @ActivityScope
    public interface LecturePlayerSubcomponent extends AndroidInjector<LecturePlayerActivity>{

        // Extending AndroidInjector.Builder lets dagger-android build a subcomponent for each
        // activity instance it injects.
        @Subcomponent.Builder
        abstract class LecturePlayerSubcomponentBuilder extends AndroidInjector.Builder<LecturePlayerActivity> {

        }
    }
}
