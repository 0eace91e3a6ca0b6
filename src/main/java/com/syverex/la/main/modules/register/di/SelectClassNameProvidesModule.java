/*
 * Reads the extras SelectClassNameActivity was started with, each from the one intent returned by
 * provideIntent, and exposes them under @Named qualifiers. The string readers return null for a
 * missing key, which their factories reject with NullPointerException. The flag and grade readers
 * fall back to defaults instead.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.register.SelectClassNameActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public abstract class SelectClassNameProvidesModule {
    @ActivityScope
    @Provides
    public static Intent provideIntent(SelectClassNameActivity activity) {
        return activity.getIntent();
    }

    @ActivityScope
    @Provides
    @Named("flag")
    public static boolean provideFlag(Intent intent){
        // A missing "flag" extra gives false.
        return intent.getBooleanExtra("flag", false);
    }

    @ActivityScope
    @Provides
    @Named("school_id")
    public static String provideSchoolId(Intent intent) {
        // Unlike RegisterActivityProvidesModule, this module reads "school_id" as a String, with
        // no default.
        return intent.getStringExtra("school_id");
    }

    @ActivityScope
    @Provides
    @Named("school")
    public static String provideSchool(Intent intent) {
        return intent.getStringExtra("school");
    }

    @ActivityScope
    @Provides
    @Named("grade")
    public static int provideGrade(Intent intent) {
        // A missing "grade" extra gives 7, the same default as RegisterActivityProvidesModule.
        return intent.getIntExtra("grade", 7);
    }

    @ActivityScope
    @Provides
    @Named("memberExtId")
    public static String provideMemberExtId(Intent intent) {
        return intent.getStringExtra("memberExtId");
    }
}
