/*
 * Declares a Dagger Android subcomponent, held to activity scope, that injects SchoolWorkActivity
 * and lists SchoolWorkBase as its module, which a parent component creates through the nested
 * builder.
 */
package com.syverex.la.schoolwork;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SchoolWorkActivityBindingModule.SchoolWorkActivitySubcomponent.class)
public abstract class SchoolWorkActivityBindingModule {

    @ActivityScope
    @Subcomponent(modules = { SchoolWorkBase.class})
    public interface SchoolWorkActivitySubcomponent extends AndroidInjector<SchoolWorkActivity> {
        // The parent component seeds each SchoolWorkActivity instance through this builder.
        @Subcomponent.Builder
        public abstract class SchoolWorkActivitySubcomponentBuilder extends AndroidInjector.Builder<SchoolWorkActivity> {

        }
    }
}
