/*
 * Fills EmptyMistakeActivity's injectable fields from four providers. It first sets the
 * dispatching fragment injector through the two base-class setters, then the subject id, item type
 * and subject presenter. Each provider is asked for a value at injection time, so any sharing of
 * instances is decided by whoever supplies the providers.
 */
package com.syverex.la.training.modules.mistakebook;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EmptyMistakeActivity_MembersInjector implements MembersInjector<EmptyMistakeActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<String> subjectIdProvider;

  private Provider<Integer> itemTypeProvider;

  private Provider<MistakeBookContract.SubjectPresenter> presenterProvider;

  public EmptyMistakeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<String> subjectIdProvider,
      Provider<Integer> itemTypeProvider,
      Provider<MistakeBookContract.SubjectPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.subjectIdProvider = subjectIdProvider;
    this.itemTypeProvider = itemTypeProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EmptyMistakeActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(EmptyMistakeActivity instance) {
    // The fragment-injector provider is queried twice, once for each base-class setter. Whether
    // both calls return the same instance depends on that provider's scope.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    setSubjectId(instance, subjectIdProvider.get());
    // itemType is unboxed to int here, so a null from the provider throws NullPointerException.
    setItemType(instance, itemTypeProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  public static void setSubjectId(EmptyMistakeActivity instance, String subjectId) {
    // Writes the field directly, so the field must not be private.
    instance.subjectId = subjectId;
  }

  public static void setItemType(EmptyMistakeActivity instance, int itemType) {
    instance.itemType = itemType;
  }

  public static void setPresenter(EmptyMistakeActivity instance, MistakeBookContract.SubjectPresenter presenter) {
    instance.presenter = presenter;
  }
}
