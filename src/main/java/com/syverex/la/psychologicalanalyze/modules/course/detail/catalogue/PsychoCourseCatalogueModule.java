/*
 * Declares the fragment-scoped Dagger subcomponent that injects PsychoCourseCatalogueFragment,
 * built through AndroidInjector.Builder.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.class
)
public abstract class PsychoCourseCatalogueModule {

  /**
   * Bindings come from CatalogueModule.CatalogueProvidesModule; any binding marked FragmentScope
   * there lives as long as one instance of this subcomponent.
   */
  @FragmentScope
  @Subcomponent(
      modules = {CatalogueModule.CatalogueProvidesModule.class}
  )
  public interface PsychoCourseCatalogueSubcomponent extends AndroidInjector<PsychoCourseCatalogueFragment> {

    @Subcomponent.Builder
    abstract class PsychoCourseCatalogueSubcomponentBuilder extends AndroidInjector.Builder<PsychoCourseCatalogueFragment> {
    }

  }
}
