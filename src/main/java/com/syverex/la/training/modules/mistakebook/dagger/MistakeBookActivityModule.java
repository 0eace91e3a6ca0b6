/*
 * Declares the activity-scoped subcomponent for MistakeBookActivity with MistakeBookModule's
 * binding module installed. Its builder is seeded with the activity, so scoped bindings live as
 * long as that subcomponent.
 */
package com.syverex.la.training.modules.mistakebook.dagger;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.training.modules.mistakebook.MistakeBookActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = MistakeBookActivityModule.MistakeBookActivitySubcomponent.class)
public abstract class MistakeBookActivityModule {
  @ActivityScope
  @Subcomponent(modules = MistakeBookModule.BindingModule.class)
  public interface MistakeBookActivitySubcomponent extends AndroidInjector<MistakeBookActivity> {
    @Subcomponent.Builder
    abstract class MistakeBookActivitySubcomponentBuilder extends AndroidInjector.Builder<MistakeBookActivity> {}
  }
}
