/*
 * Declares the Dagger subcomponent that injects PsychoCourseDetailActivity, so a parent component
 * that installs this module can inject the activity.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = PsychoCourseDetailActivityModule.PsychoCourseDetailActivitySubcomponent.class
)
public abstract class PsychoCourseDetailActivityModule {

  /**
   * Bindings marked ActivityScope in PsychoCourseModule.PsychoCourseBindingModule are created once
   * per instance of this subcomponent.
   */
  @ActivityScope
  @Subcomponent(modules = {PsychoCourseModule.PsychoCourseBindingModule.class})
  public interface PsychoCourseDetailActivitySubcomponent extends AndroidInjector<PsychoCourseDetailActivity> {

    @Subcomponent.Builder
    abstract class PsychoCourseDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<PsychoCourseDetailActivity>{
    }

  }


}
