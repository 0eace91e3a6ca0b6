/*
 * Fills the injectable fields of a PsychoCourseCatalogueFragment. The child fragment dispatcher
 * goes to the base fragment setter and the catalogue presenter goes into mPresenter. Both
 * providers are read only when injectMembers runs.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PsychoCourseCatalogueFragmentInjector implements MembersInjector<PsychoCourseCatalogueFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<PsychoCourseCatalogueContract.CataloguePresenter> presenterProvider;

  public PsychoCourseCatalogueFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PsychoCourseCatalogueContract.CataloguePresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychoCourseCatalogueFragment instance) {
    injectFields(instance);
  }

  public void injectFields(PsychoCourseCatalogueFragment instance) {
    // Only the fragment base setter is called; there is no BaseViewInjector step as in the
    // activity injectors.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, childFragmentInjectorProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Static direct field write, so a caller that already holds a presenter can set it without
   * building this injector.
   */
  public static void setPresenter(PsychoCourseCatalogueFragment instance,
      PsychoCourseCatalogueContract.CataloguePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
