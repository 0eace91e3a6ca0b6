/*
 * Declares the activity-scoped Dagger Android subcomponent that injects MyFavoritesActivity with
 * the bindings of MyFavoritesModule. It is built through an empty builder that extends
 * AndroidInjector.Builder.
 */
package com.syverex.la.personal.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.personal.MyFavoritesActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {MyFavoritesActivityModule.MyFavoritesActivitySubcomponent.class})
public abstract class MyFavoritesActivityModule {

    @ActivityScope
    @Subcomponent(modules = MyFavoritesModule.class)
    public interface MyFavoritesActivitySubcomponent extends AndroidInjector<MyFavoritesActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyFavoritesActivity> {
        }
    }
}
