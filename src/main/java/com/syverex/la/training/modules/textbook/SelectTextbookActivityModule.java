/*
 * Bindings for the textbook picker. The concrete SelectTextbookPresenter is exposed as the
 * contract presenter and the activity as the contract view. The subject id is read from the
 * launching intent under the SubjectId qualifier. All three are activity-scoped, so one presenter
 * instance is shared within that scope.
 */
package com.syverex.la.training.modules.textbook;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Provides;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@dagger.Module
public abstract class SelectTextbookActivityModule {
    @dagger.Module
    public static class SelectTextbookViewModule {
        @ActivityScope
        @Provides
        public TextbookContract.TextbookPresenter provideSubjectPresenter(SelectTextbookPresenter presenter) {
            return presenter;
        }

        @ActivityScope
        @Provides
        public TextbookContract.TextbookView provideView(SelectTextbookActivity activity) {
            return activity;
        }

        @ActivityScope
        @SubjectId
        @Provides
        public String provideSubjectId(SelectTextbookActivity activity) {
            // Returns null when the intent has no "subjectId" extra.
            return activity.getIntent().getStringExtra("subjectId");
        }
    }

    /**
     * Keeps this String binding apart from other String bindings, and the presenter's subjectId
     * field is marked with it.
     */
    @Qualifier
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    public @interface SubjectId {
    }
}
