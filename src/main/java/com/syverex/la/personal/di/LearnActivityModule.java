/*
 * Declares the activity-scoped Dagger Android subcomponent that injects LearnActivity with the
 * bindings of LearnModule. It is built through an empty builder that extends
 * AndroidInjector.Builder.
 */
package com.syverex.la.personal.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.personal.LearnActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {LearnActivityModule.LearnActivitySubcomponent.class})
public abstract class LearnActivityModule {

    @ActivityScope
    @Subcomponent(modules = LearnModule.class)
    public interface LearnActivitySubcomponent extends AndroidInjector<LearnActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LearnActivity> {
        }
    }
}
