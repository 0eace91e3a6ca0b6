/*
 * Registers an activity-scoped AndroidInjector subcomponent for PlayRecordActivity, built from
 * CourseModule.CourseProvidesModule. The nested builder is how Dagger creates that subcomponent
 * when the activity is injected.
 */
package com.syverex.la.study.modules.course.activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.ui.activity.PlayRecordActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PlayRecordModule.PlayRecordSubcomponent.class)
public abstract class PlayRecordModule {

  @ActivityScope
  @Subcomponent(modules = {CourseModule.CourseProvidesModule.class})
  public interface PlayRecordSubcomponent extends AndroidInjector<PlayRecordActivity> {
    @Subcomponent.Builder
    abstract class PlayRecordSubcomponentBuilder extends AndroidInjector.Builder<PlayRecordActivity> {}
  }
}
