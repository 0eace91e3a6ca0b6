/*
 * Registers HomeworkPlayActivitySubcomponent, an activity-scoped AndroidInjector for
 * HomeworkPlayActivity. The subcomponent installs three modules: the homework fragment module, the
 * homework activity module and the shared PlayActivityModule. Bindings from those modules resolve
 * inside this subcomponent.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = HomeworkPlayActivityModule.HomeworkPlayActivitySubcomponent.class
)
public abstract class HomeworkPlayActivityModule {

    /**
     * 绑定播放详情的HomeworkPlayActivity
     */
    @ActivityScope
    @Subcomponent(modules = {
            AllAboutPlayModule.HomeworkPlayModule.HomeworkPlayFragmentModule.class,
            AllAboutPlayModule.HomeworkPlayModule.HomeworkActivityModule.class,
            AllAboutPlayModule.PlayActivityModule.class})
    public interface HomeworkPlayActivitySubcomponent
            extends AndroidInjector<HomeworkPlayActivity> {
        // The empty builder inherits seed and build from AndroidInjector.Builder; the activity
        // given to seed becomes the HomeworkPlayActivity instance that the activity factories
        // receive.
        @Subcomponent.Builder
        abstract class
        HomeworkPlayActivitySubcomponentBuilder extends AndroidInjector.Builder<HomeworkPlayActivity> {

        }
    }


}
