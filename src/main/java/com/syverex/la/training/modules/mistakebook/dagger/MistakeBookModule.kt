/*
 * Dagger wiring for the empty-mistake screen. EmptyMistakeActivity serves as the SubjectView and
 * SubjectBookPresenter as the SubjectPresenter. The subject id and type are read from the
 * activity's launch intent under named qualifiers, and every provided binding is activity-scoped.
 */
package com.syverex.la.training.modules.mistakebook.dagger

import com.syverex.la.kernal.dagger.annotation.ActivityScope
import com.syverex.la.training.modules.mistakebook.EmptyMistakeActivity
import com.syverex.la.training.modules.mistakebook.entity.Subject
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
abstract class MistakeBookModule {

    /**
     * module of binding
     */
    @Module
    abstract class BindingModule {


    }

    @Module
    class EmptyMistakeModule {

        @ActivityScope
        @Provides
        fun provideSubjectView(activity: EmptyMistakeActivity): MistakeBookContract.SubjectView {
            // The activity implements SubjectView itself, so the presenter calls back into it
            // directly.
            return activity
        }

        @ActivityScope
        @Provides
        fun provideSubjectPresenter(presenter: SubjectBookPresenter): MistakeBookContract.SubjectPresenter {
            return presenter
        }

        @ActivityScope
        @Provides
        @Named("extra_mistake_subject_id")
        fun provideSubjectId(activity: EmptyMistakeActivity): String {

            return activity.intent.getStringExtra("extra_mistake_subject_id")
        }

        @ActivityScope
        @Provides
        @Named("extra_mistake_subject_type")
        fun provideSubjectType(activity: EmptyMistakeActivity): Int {
            // A missing type extra falls back to UnKnow's ordinal, the same value the adapter maps
            // to its unknown card.
            return activity.intent.getIntExtra("extra_mistake_subject_type", Subject.UnKnow.ordinal)
        }
    }
}
