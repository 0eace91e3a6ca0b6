/*
 * Declares the fragment-scoped Dagger subcomponent that injects QuizViewFragment, so a parent
 * component including this module can create it through the builder.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.AllAboutPlayModule.QuizModule.QuizFragmentModule;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = QuizViewFragmentModule.QuizViewFragmentSubcomponent.class)
public abstract class QuizViewFragmentModule {
    /**
     * Its only module is QuizFragmentModule, whose scoped bindings last as long as each
     * subcomponent instance.
     */
    @FragmentScope
    @Subcomponent(modules = QuizFragmentModule.class)
    public interface QuizViewFragmentSubcomponent extends AndroidInjector<QuizViewFragment> {
        @Subcomponent.Builder
        abstract class QuizViewFragmentSubcomponentBuilder extends AndroidInjector.Builder<QuizViewFragment> {
        }
    }
}
