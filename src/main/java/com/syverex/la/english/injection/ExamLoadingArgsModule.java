/*
 * Reads the exam-loading fragment's arguments into injectable values, namely a test paper id, a
 * title and a finish-on-back flag, all taken from one fragment-scoped Bundle.
 */
package com.syverex.la.english.injection;

import android.os.Bundle;

import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nullable;
import javax.inject.Named;

@Module
public abstract class ExamLoadingArgsModule {

    @FragmentScope
    @Provides
    public static Bundle provideArguments(EnglishExamLoadingFragment fragment) {
        // getArguments can return null when no arguments were set, so an empty Bundle is
        // substituted and the named providers below never receive null.
        Bundle bundle = fragment.getArguments();
        return bundle != null ? bundle : new Bundle();
    }

    @Nullable
    @FragmentScope
    @Named("TEST_PAGER_ID")
    @Provides
    public static String provideTestPagerId(Bundle arguments) {
        // Null when the key is absent, hence @Nullable.
        return arguments.getString("TEST_PAGER_ID");
    }

    @FragmentScope
    @Named("FINISH_ACTIVITY_ONBACK")
    @Provides
    public static boolean provideFinishOnBack(Bundle arguments) {
        // A missing key yields true.
        return arguments.getBoolean("FINISH_ACTIVITY_ONBACK", true);
    }

    @Nullable
    @FragmentScope
    @Named("TITLE")
    @Provides
    public static String provideTitle(Bundle arguments) {
        return arguments.getString("TITLE");
    }
}
