/*
 * Declares the activity-scoped Dagger subcomponent that injects PsychoLessonDetailActivity, built
 * through AndroidInjector.Builder.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = PsychoLessonDetailActivityModule.PsychoLessonDetailActivitySubcomponent.class
)
public abstract class PsychoLessonDetailActivityModule {

  /**
   * Installs the ServiceModule, PresenterModule and RepositoryModule parts of LessonDetailModule;
   * ActivityScope bindings in them are created once per instance of this subcomponent.
   */
  @ActivityScope
  @Subcomponent(
      modules = {LessonDetailModule.ServiceModule.class, LessonDetailModule.PresenterModule.class, LessonDetailModule.RepositoryModule.class}
  )
  public interface PsychoLessonDetailActivitySubcomponent extends AndroidInjector<PsychoLessonDetailActivity> {

    @Subcomponent.Builder
    abstract class PsychoLessonDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<PsychoLessonDetailActivity> {
    }

  }
}
