/*
 * Declares the fragment-scoped Dagger subcomponent that injects PsychoCourseIntroFragment, built
 * through AndroidInjector.Builder.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.intro;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.class
)
public abstract class PsychoCourseIntroModule {

  /**
   * Bindings come from IntroModule.Bindings; FragmentScope bindings there are shared within one
   * instance of this subcomponent.
   */
  @FragmentScope
  @Subcomponent(
      modules = {IntroModule.Bindings.class}
  )
  public interface PsychoCourseIntroSubcomponent extends AndroidInjector<PsychoCourseIntroFragment> {

    @Subcomponent.Builder
    abstract class PsychoCourseIntroSubcomponentBuilder extends AndroidInjector.Builder<PsychoCourseIntroFragment> {
    }

  }
}
