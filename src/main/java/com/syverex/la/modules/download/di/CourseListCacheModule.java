/*
 * Declares the ActivityScope Dagger subcomponent that injects a CourseListCacheActivity, built
 * from ActivityProvidesModule. Installing this module in a parent component exposes the
 * subcomponent's builder to that parent.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.modules.download.view.CourseListCacheActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CourseListCacheModule.CourseListCacheSubcomponent.class)
public abstract class CourseListCacheModule {

  @ActivityScope
  @Subcomponent(modules = CourseListCacheBindingsModule.ActivityProvidesModule.class)
  public interface CourseListCacheSubcomponent extends AndroidInjector<CourseListCacheActivity> {

    @Subcomponent.Builder
    abstract class CourseListCacheSubcomponentBuilder extends AndroidInjector.Builder<CourseListCacheActivity> {

    }
  }
}
