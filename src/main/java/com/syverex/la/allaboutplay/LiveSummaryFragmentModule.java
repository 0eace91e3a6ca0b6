/*
 * Registers LiveSummaryFragmentSubcomponent, a fragment-scoped AndroidInjector for
 * LiveSummaryFragment. It installs only the nested LiveSummaryModule.LiveSummaryFragmentModule,
 * whose presenter binding the summary presenter factory builds.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 播放结束后看回放列表Fragment
 */
@Module(subcomponents = LiveSummaryFragmentModule.LiveSummaryFragmentSubcomponent.class)
public abstract class LiveSummaryFragmentModule {

    /**
     * 播放结束后看回放列表
     */
    @FragmentScope
    @Subcomponent(modules = {
            com.syverex.la.allaboutplay.AllAboutPlayModule.LiveSummaryModule.LiveSummaryFragmentModule.class})
    public interface LiveSummaryFragmentSubcomponent
            extends AndroidInjector<LiveSummaryFragment> {

        // The empty builder inherits seed and build from AndroidInjector.Builder; the seeded
        // fragment becomes the LiveSummaryFragment binding.
        @Subcomponent.Builder
        abstract class
        LiveSummaryFragmentSubcomponentBuilder extends AndroidInjector.Builder<LiveSummaryFragment> {
        }
    }
}
