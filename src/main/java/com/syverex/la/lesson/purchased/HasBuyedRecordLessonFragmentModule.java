/*
 * Registers a fragment-scoped Dagger subcomponent that injects HasBuyedRecordLessonFragment, with
 * LessonModule.LessonFragmentModules.RecordLessonFragmentModule as its only module.
 */
package com.syverex.la.lesson.purchased;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.lesson.HasBuyedRecordLessonFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HasBuyedRecordLessonFragmentModule.HasBuyedRecordLessonFragmentSubcomponent.class)
public abstract class HasBuyedRecordLessonFragmentModule {

    @FragmentScope
    @Subcomponent(modules = LessonModule.LessonFragmentModules.RecordLessonFragmentModule.class)
    public interface HasBuyedRecordLessonFragmentSubcomponent extends AndroidInjector<HasBuyedRecordLessonFragment> {
        @Subcomponent.Builder
        public abstract class HasBuyedRecordLessonFragmentSubcomponentBuilder extends AndroidInjector.Builder<HasBuyedRecordLessonFragment>{

        }
    }
}
