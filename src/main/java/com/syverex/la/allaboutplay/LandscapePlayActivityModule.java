/*
 * Registers LandscapePlayActivitySubcomponent, an activity-scoped AndroidInjector for
 * LandscapePlayActivity. The subcomponent installs LandscapeActivityModule and the shared
 * PlayActivityModule, so it gets the test view and the test presenter from them.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 横屏播放入口
 */
@Module(
        subcomponents = LandscapePlayActivityModule.LandscapePlayActivitySubcomponent.class
)

public abstract class LandscapePlayActivityModule {

    /**
     * 绑定播放详情的LandscapePlayActivity
     */
    @ActivityScope
    @Subcomponent(modules = {
            AllAboutPlayModule.LandscapePlayModule.LandscapeActivityModule.class,
            AllAboutPlayModule.PlayActivityModule.class})
    public interface LandscapePlayActivitySubcomponent
            extends AndroidInjector<LandscapePlayActivity> {
        // The empty builder inherits seed and build from AndroidInjector.Builder; the seeded
        // activity becomes the LandscapePlayActivity binding.
        @Subcomponent.Builder
        abstract class
        LandscapePlayActivitySubcomponentBuilder extends AndroidInjector.Builder<LandscapePlayActivity> {

        }
    }


}
