/*
 * Groups three empty Dagger modules: one in activity scope for the postil container activity, one
 * in fragment scope for the postil show fragment, and one in activity scope for the detail
 * activity.
 */
package com.syverex.la.schoolwork;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;

@Module
public abstract class SchoolWorkModule {
    @ActivityScope
    @Module
    public abstract class SchoolWorkActivityModule {
    }

    @FragmentScope
    @Module
    public abstract class SchoolWorkFragmentExtraModule {

    }

    @ActivityScope
    @Module
    public abstract class SchoolWorkActivityExtraModule {

    }
}
