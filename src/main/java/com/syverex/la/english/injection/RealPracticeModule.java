/*
 * Registers the activity-scoped subcomponent that injects EnglishRealPracticeActivity with the
 * bindings of RealPracticeActivityModule.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishRealPracticeActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = RealPracticeModule.RealPracticeSubcomponent.class)
public abstract class RealPracticeModule {

    @ActivityScope
    @Subcomponent(modules = RealPracticeActivityModule.class)
    public interface RealPracticeSubcomponent extends AndroidInjector<EnglishRealPracticeActivity> {

        /**
         * The builder seeds the activity instance, which provideView then returns as the View2.
         */
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<EnglishRealPracticeActivity> {
        }
    }
}
