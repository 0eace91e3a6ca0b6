/*
 * Provides the select-book-version activity's bindings: its launching Intent, values read from
 * that intent's extras, an empty string map, and the presenter and view interfaces. The Intent
 * binding sits first in the chain, because both the term list and the show-subject flag are read
 * from it.
 */
package com.syverex.la.study.modules.growmap.inject;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.study.modules.growmap.SelectBookVersionActivity;
import com.syverex.la.study.modules.growmap.SelectTermContract;
import com.syverex.la.study.modules.growmap.SelectTermPresenter;
import com.syverex.la.study.modules.growmap.entity.MapTermEntity;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

@Module
public abstract class SelectBookVersionModule2 {

    /**
     * Whatever intent the activity holds when this is first resolved is the one the extras are
     * read from.
     */
    @ActivityScope
    @Provides
    public static Intent provideIntent(SelectBookVersionActivity activity) {
        return activity.getIntent();
    }

    @ActivityScope
    @Nullable
    @Provides
    public static ArrayList<MapTermEntity> provideTerms(Intent intent) {
        // Yields null when the extra is absent, which is why the binding is nullable. A value that
        // is not an ArrayList throws ClassCastException here, while wrong element types would fail
        // only when elements are used.
        return (ArrayList<MapTermEntity>) intent.getSerializableExtra("EXTRAS_INFO");
    }

    @ActivityScope
    @NonNull
    @Provides
    public static Boolean provideShowSubject(Intent intent) {
        // Defaults to true when the extra is missing, so the subject is shown unless the launcher
        // passes false; the boxed result is never null.
        return intent.getBooleanExtra("EXTRAS_SHOW_SUBJECT", true);
    }

    @ActivityScope
    @Provides
    public static Map<String, String> provideExtras() {
        return new HashMap<>();
    }

    @ActivityScope
    @Provides
    public static SelectTermContract.Presenter providePresenter(SelectTermPresenter presenter) {
        return presenter;
    }

    /**
     * The activity doubles as the View2 view, so the presenter talks to the activity directly.
     */
    @ActivityScope
    @Provides
    public static SelectTermContract.View2 provideView(SelectBookVersionActivity activity) {
        return activity;
    }

}
