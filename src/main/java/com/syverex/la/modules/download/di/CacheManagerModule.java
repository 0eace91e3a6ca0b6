/*
 * Declares the ActivityScope Dagger subcomponent that injects CacheManagerActivity. It reuses
 * CourseListCacheBindingsModule.ActivityProvidesModule, and every binding in that module takes a
 * CourseListCacheActivity.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.modules.download.view.CacheManagerActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CacheManagerModule.CacheManagerSubcomponent.class)
public abstract class CacheManagerModule {

  @ActivityScope
  @Subcomponent(modules = CourseListCacheBindingsModule.ActivityProvidesModule.class)
  public interface CacheManagerSubcomponent extends AndroidInjector<CacheManagerActivity> {

    @Subcomponent.Builder
    abstract class CacheManagerSubcomponentBuilder extends AndroidInjector.Builder<CacheManagerActivity> {

    }
  }
}
