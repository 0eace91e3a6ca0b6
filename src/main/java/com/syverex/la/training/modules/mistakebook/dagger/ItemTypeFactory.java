/*
 * Supplies the item type as an Integer. On each get it passes the activity from its provider to
 * the module's provideSubjectType.
 */
package com.syverex.la.training.modules.mistakebook.dagger;

import com.syverex.la.training.modules.mistakebook.EmptyMistakeActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemTypeFactory implements Factory<Integer> {
  private final MistakeBookModule.EmptyMistakeModule module;

  private final Provider<EmptyMistakeActivity> activityProvider;

  public ItemTypeFactory(MistakeBookModule.EmptyMistakeModule module,
      Provider<EmptyMistakeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideItemType();
  }

  public Integer provideItemType() {
    // The result is not null-checked, so a null passes through to whoever unboxes it.
    return module.provideSubjectType(activityProvider.get());
  }

  public static Factory<Integer> create(MistakeBookModule.EmptyMistakeModule module,
      Provider<EmptyMistakeActivity> activityProvider) {
    return new ItemTypeFactory(module, activityProvider);
  }
}
