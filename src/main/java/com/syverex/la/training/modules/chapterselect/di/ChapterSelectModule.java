/*
 * Declares the Dagger bindings for the chapter-select screen. The launching Intent's extras become
 * a Bundle, and four named, nullable String values are read from that Bundle by key. The activity
 * and ChapterSelectPresenter are exposed through the ChapterSelectContract interfaces. Every
 * binding carries @ActivityScope, so each one lives as long as the subcomponent built for one
 * activity.
 */
package com.syverex.la.training.modules.chapterselect.di;

import android.content.Intent;
import android.os.Bundle;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.training.modules.chapterselect.ChapterSelectActivity;
import com.syverex.la.training.modules.chapterselect.ChapterSelectContract;
import com.syverex.la.training.modules.chapterselect.ChapterSelectPresenter;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nullable;
import javax.inject.Named;

@Module
public abstract class ChapterSelectModule {

    @Module
    public static class ChapterSelectProvidesModule {
        @ActivityScope
        @Provides
        public static Bundle provideBundle(ChapterSelectActivity activity) {
            Intent intent = activity.getIntent();
            // A missing Intent and an Intent without extras both fall through to an empty Bundle,
            // so the String providers below never receive a null Bundle.
            Bundle bundle = intent != null ? intent.getExtras() : null;
            if (bundle == null) {
                bundle = new Bundle();
            }
            return bundle;
        }

        @ActivityScope
        @Provides
        @Named("textbookId")
        @Nullable
        public static String provideTextbookId(Bundle bundle) {
            // Bundle.getString yields null for an absent key, hence @Nullable. For example, with
            // extras holding only textbookId=t1, this returns t1 while termId, subjectId and
            // subjectName come back null.
            return bundle.getString("textbookId");
        }

        @ActivityScope
        @Provides
        @Named("subjectName")
        @Nullable
        public static String provideSubjectName(Bundle bundle) {
            return bundle.getString("subjectName");
        }

        @ActivityScope
        @Provides
        @Named("subjectId")
        @Nullable
        public static String provideSubjectId(Bundle bundle) {
            return bundle.getString("subjectId");
        }

        @ActivityScope
        @Provides
        @Named("termId")
        @Nullable
        public static String provideTermId(Bundle bundle) {
            return bundle.getString("termId");
        }

        @ActivityScope
        @Provides
        public ChapterSelectContract.Presenter providePresenter(ChapterSelectPresenter presenter) {
            return presenter;
        }

        @ActivityScope
        @Provides
        public ChapterSelectContract.View2 provideView(ChapterSelectActivity view) {
            return view;
        }
    }
}
