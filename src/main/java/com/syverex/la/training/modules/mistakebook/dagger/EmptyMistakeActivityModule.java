/*
 * Declares the activity-scoped subcomponent that injects EmptyMistakeActivity with the
 * empty-mistake module's bindings installed. Its builder is seeded with the activity instance, so
 * those bindings can take the activity as a dependency.
 */
package com.syverex.la.training.modules.mistakebook.dagger;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.training.modules.mistakebook.EmptyMistakeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = EmptyMistakeActivityModule.EmptyMistakeActivitySubcomponent.class)
public abstract class EmptyMistakeActivityModule {
  @ActivityScope
  @Subcomponent(modules = MistakeBookModule.EmptyMistakeModule.class)
  public interface EmptyMistakeActivitySubcomponent extends AndroidInjector<EmptyMistakeActivity> {
    @Subcomponent.Builder
    abstract class EmptyMistakeActivitySubcomponentBuilder extends AndroidInjector.Builder<EmptyMistakeActivity> {}
  }
}
