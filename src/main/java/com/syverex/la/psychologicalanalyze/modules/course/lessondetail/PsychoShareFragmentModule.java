/*
 * Declares the fragment-scoped Dagger subcomponent that injects PsychoShareFragment, built through
 * AndroidInjector.Builder.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share.PsychoShareFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = PsychoShareFragmentModule.PsychoShareFragmentSubcomponent.class
)
public abstract class PsychoShareFragmentModule {

  /**
   * Only LessonDetailModule.RepositoryModule.BindingModule is installed; FragmentScope bindings
   * there live as long as one instance of this subcomponent.
   */
  @FragmentScope
  @Subcomponent(
      modules = {LessonDetailModule.RepositoryModule.BindingModule.class}
  )
  public interface PsychoShareFragmentSubcomponent extends AndroidInjector<PsychoShareFragment> {

    @Subcomponent.Builder
    abstract class PsychoShareFragmentSubcomponentBuilder extends AndroidInjector.Builder<PsychoShareFragment> {
    }

  }
}
