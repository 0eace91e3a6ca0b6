/*
 * Declares the fragment-scoped Dagger subcomponent that injects PsychoCourseNGCChoiceFragment,
 * built through AndroidInjector.Builder.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.class
)
public abstract class PsychoCourseNGCChoiceModule {

  /**
   * Bindings come from NgcChoiceModule.NgcChoiceBindingModule; FragmentScope bindings there live
   * as long as one instance of this subcomponent.
   */
  @FragmentScope
  @Subcomponent(
      modules = {NgcChoiceModule.NgcChoiceBindingModule.class}
  )
  public interface PsychoCourseNGCChoiceSubcomponent extends AndroidInjector<PsychoCourseNGCChoiceFragment> {

    @Subcomponent.Builder
    abstract class PsychoCourseNGCChoiceSubcomponentBuilder extends AndroidInjector.Builder<PsychoCourseNGCChoiceFragment> {
    }

  }
}
