/*
 * Registers a fragment-scoped subcomponent that injects EnglishExamLoadingFragment with the
 * argument values from ExamLoadingArgsModule.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ExamLoadingModule.ExamLoadingSubcomponent.class)
public abstract class ExamLoadingModule {

    @FragmentScope
    @Subcomponent(modules = ExamLoadingArgsModule.class)
    public interface ExamLoadingSubcomponent extends AndroidInjector<EnglishExamLoadingFragment> {

        /**
         * Seeding the fragment is what allows provideArguments to take the fragment as a
         * parameter.
         */
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<EnglishExamLoadingFragment> {
        }
    }
}
