/*
 * Declares the fragment-scoped Dagger subcomponent that injects PsychoMediaPlayFragment, built
 * through AndroidInjector.Builder.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail;

import com.syverex.la.allaboutplay.AllAboutPlayModule;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.PsychoMediaPlayFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = PsychoMediaPlayModule.PsychoMediaPlaySubcomponent.class
)
public abstract class PsychoMediaPlayModule {

  /**
   * Combines LessonDetailModule.PresenterModule.ViewModule with
   * AllAboutPlayModule.LandscapeMediaModule, so this fragment gets bindings from both the lesson
   * detail and the play modules.
   */
  @FragmentScope
  @Subcomponent(
      modules = {LessonDetailModule.PresenterModule.ViewModule.class, AllAboutPlayModule.LandscapeMediaModule.class}
  )
  public interface PsychoMediaPlaySubcomponent extends AndroidInjector<PsychoMediaPlayFragment> {

    @Subcomponent.Builder
    abstract class PsychoMediaPlaySubcomponentBuilder extends AndroidInjector.Builder<PsychoMediaPlayFragment> {
    }

  }
}
