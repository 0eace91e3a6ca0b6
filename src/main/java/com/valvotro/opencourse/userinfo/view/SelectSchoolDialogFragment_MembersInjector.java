/*
 * Dagger members injector that fills the two dependency fields of SelectSchoolDialogFragment.
 * injectMembers takes one object from each provider and assigns it directly to mAreaManager and
 * mSchoolManager, so those fields must be reachable from this package. The static inject methods
 * allow setting either field on its own.
 */
package com.valvotro.opencourse.userinfo.view;

import com.syverex.la.global.request.AreaTypeRequest;
import com.syverex.la.global.request.ParentAreaRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSchoolDialogFragment_MembersInjector
    implements MembersInjector<SelectSchoolDialogFragment> {
  private final Provider<ParentAreaRequest> mAreaManagerProvider;

  private final Provider<AreaTypeRequest> mSchoolManagerProvider;

  public SelectSchoolDialogFragment_MembersInjector(
      Provider<ParentAreaRequest> mAreaManagerProvider,
      Provider<AreaTypeRequest> mSchoolManagerProvider) {
    this.mAreaManagerProvider = mAreaManagerProvider;
    this.mSchoolManagerProvider = mSchoolManagerProvider;
  }

  public static MembersInjector<SelectSchoolDialogFragment> create(
      Provider<ParentAreaRequest> mAreaManagerProvider,
      Provider<AreaTypeRequest> mSchoolManagerProvider) {
      return new SelectSchoolDialogFragment_MembersInjector(mAreaManagerProvider, mSchoolManagerProvider);
  }

  @Override
  public void injectMembers(SelectSchoolDialogFragment instance) {
    // get is called on every injection; whether fragments share an instance depends on how each
    // provider is scoped.
    injectMAreaManager(instance, mAreaManagerProvider.get());
    injectMSchoolManager(instance, mSchoolManagerProvider.get());
  }

  public static void injectMAreaManager(
      SelectSchoolDialogFragment instance, ParentAreaRequest mAreaManager) {
      instance.mAreaManager = mAreaManager;
  }

  public static void injectMSchoolManager(
      SelectSchoolDialogFragment instance, AreaTypeRequest mSchoolManager) {
      instance.mSchoolManager = mSchoolManager;
  }
}
