/*
 * Registers LivePlayFragmentSubcomponent, a fragment-scoped AndroidInjector for LivePlayFragment.
 * It installs only the nested LivePlayModule.LivePlayFragmentModule, which supplies the live view
 * and presenter bindings.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.liveplay.LivePlayFragment;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 直播播放Fragment
 */
@Module(subcomponents = LivePlayFragmentModule.LivePlayFragmentSubcomponent.class)
public abstract class LivePlayFragmentModule {

    /**
     * 直播播放详情
     */
    @FragmentScope
    @Subcomponent(modules = {
            com.syverex.la.allaboutplay.AllAboutPlayModule.LivePlayModule.LivePlayFragmentModule.class})
    public interface LivePlayFragmentSubcomponent
            extends AndroidInjector<LivePlayFragment> {

        // The empty builder inherits seed and build from AndroidInjector.Builder; the seeded
        // fragment becomes the LivePlayFragment binding.
        @Subcomponent.Builder
        abstract class
        LivePlayFragmentSubcomponentBuilder extends AndroidInjector.Builder<LivePlayFragment> {
        }
    }

}
