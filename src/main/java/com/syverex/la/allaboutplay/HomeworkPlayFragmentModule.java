package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 作业播放Fragment
 */
@Module(subcomponents = HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.class)
public abstract class HomeworkPlayFragmentModule {

    /**
     * 家庭作业播放器
     */
    @FragmentScope
    @Subcomponent(modules = {AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule.class,
            AllAboutPlayModule.LandscapeMediaModule.class})
    public interface HomeworkPlayFragmentSubcomponent
            extends AndroidInjector<HomeworkPlayFragment> {

        /**
         * @see com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment
         */
        @Subcomponent.Builder
        abstract class
        HomeworkPlayFragmentSubcomponentBuilder extends AndroidInjector.Builder<HomeworkPlayFragment> {

        }
    }


}
