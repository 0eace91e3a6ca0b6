package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 详情播放Fragment
 */
@Module(subcomponents = LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.class)
public abstract class LandscapePlayFragmentModule {

    /**
     * 课程播放器
     */
    @FragmentScope
    @Subcomponent(modules = {
            AllAboutPlayModule.LandscapePlayModule.LandscapePlayGroupModule.LandscapePlayFragmentModule.class,
            AllAboutPlayModule.LandscapeMediaModule.class})
    public interface LandscapePlayFragmentSubcomponent
            extends AndroidInjector<LandscapePlayFragment> {

        /**
         * @see com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment
         */
        @Subcomponent.Builder
        abstract class
        LandscapePlayFragmentSubcomponentBuilder extends AndroidInjector.Builder<LandscapePlayFragment> {

        }
    }


}
