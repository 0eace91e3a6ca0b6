/*
 * Declares a Dagger subcomponent that injects a LecturePlayFragment at fragment scope, with the
 * landscape media module and the inner player module. The outer module registers that
 * subcomponent, so a parent component can create it.
 */
package com.syverex.la.lecture.modules.player.di;

import com.syverex.la.allaboutplay.AllAboutPlayModule;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LecturePlayModule.LecturePlaySubcomponent.class)
public abstract class LecturePlayModule {

    @FragmentScope
    @Subcomponent(modules = {AllAboutPlayModule.LandscapeMediaModule.class, PlayerModule.PlayerSubModule.PlayerInnerModule.class})
    public interface LecturePlaySubcomponent extends AndroidInjector<LecturePlayFragment> {
        // Extends AndroidInjector.Builder, so dagger.android can build this subcomponent for a
        // given fragment instance.
        @Subcomponent.Builder
        abstract class LecturePlaySubcomponentBuilder extends AndroidInjector.Builder<LecturePlayFragment> {

        }
    }

}
