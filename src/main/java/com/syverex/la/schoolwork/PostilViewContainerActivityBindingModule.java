/*
 * Declares a Dagger Android subcomponent, held to activity scope, that injects
 * PostilViewContainerActivity with bindings from the activity module nested in SchoolWorkModule,
 * which a parent component creates through the nested builder.
 */
package com.syverex.la.schoolwork;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.schoolwork.postil.PostilViewContainerActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PostilViewContainerActivityBindingModule.PostilViewContainerActivitySubcomponent.class)
public abstract class PostilViewContainerActivityBindingModule {

    @ActivityScope
    @Subcomponent(modules = SchoolWorkModule.SchoolWorkActivityModule.class)
    public interface PostilViewContainerActivitySubcomponent extends AndroidInjector<PostilViewContainerActivity> {
        /**
         * AndroidInjector.Builder supplies the seed and build methods, so the body stays empty.
         */
        @Subcomponent.Builder
        public abstract class PostilViewContainerActivitySubcomponentBuilder extends AndroidInjector.Builder<PostilViewContainerActivity> {

        }
    }
}
