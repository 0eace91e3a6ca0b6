/*
 * Registers a Dagger subcomponent, scoped to one activity, that injects SearchActivity through the
 * Android injector. SearchSubModule supplies its bindings.
 */
package com.syverex.la.mix.injection;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.mix.SearchActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * @描述 : 搜索模块
 */
@Module(subcomponents = SearchModule.SearchSubcomponent.class)
public abstract class SearchModule {

    @ActivityScope
    @Subcomponent(modules = SearchSubModule.class)
    public interface SearchSubcomponent extends AndroidInjector<SearchActivity> {

        @Subcomponent.Builder
        abstract class SearchSubcomponentBuilder extends AndroidInjector.Builder<SearchActivity> {}

    }

}
