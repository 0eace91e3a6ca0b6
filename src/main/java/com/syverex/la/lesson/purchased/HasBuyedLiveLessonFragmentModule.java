/*
 * Registers a fragment-scoped Dagger subcomponent that injects HasBuyedLiveLessonFragment, with
 * LessonModule.LessonFragmentModules.LiveLessonFragmentModule as its only module.
 */
package com.syverex.la.lesson.purchased;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.lesson.HasBuyedLiveLessonFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HasBuyedLiveLessonFragmentModule.HasBuyedLiveLessonFragmentSubcomponent.class)
public abstract class HasBuyedLiveLessonFragmentModule {

    @FragmentScope
    @Subcomponent(modules = LessonModule.LessonFragmentModules.LiveLessonFragmentModule.class)
    public interface HasBuyedLiveLessonFragmentSubcomponent extends AndroidInjector<HasBuyedLiveLessonFragment> {
        @Subcomponent.Builder
        public abstract class HasBuyedLiveLessonFragmentSubcomponentBuilder extends AndroidInjector.Builder<HasBuyedLiveLessonFragment>{

        }
    }
}
