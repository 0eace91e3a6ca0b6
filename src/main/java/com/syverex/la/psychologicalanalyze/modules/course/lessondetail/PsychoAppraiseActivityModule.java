/*
 * Declares the activity-scoped Dagger subcomponent that injects PsychoAppraiseActivity, built
 * through AndroidInjector.Builder.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise.PsychoAppraiseActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = PsychoAppraiseActivityModule.PsychoAppraiseActivitySubcomponent.class
)
public abstract class PsychoAppraiseActivityModule {

  /**
   * Only LessonDetailModule.ModelModule is installed, so this activity sees that module's bindings
   * but not the service, presenter or repository modules installed for the lesson detail activity.
   */
  @ActivityScope
  @Subcomponent(
      modules = {LessonDetailModule.ModelModule.class}
  )
  public interface PsychoAppraiseActivitySubcomponent extends AndroidInjector<PsychoAppraiseActivity> {

    @Subcomponent.Builder
    abstract class PsychoAppraiseActivitySubcomponentBuilder extends AndroidInjector.Builder<PsychoAppraiseActivity> {
    }

  }
}
