/*
 * Supplies RegisterActivity's dependencies: the intent its getIntent returns, two int extras read
 * from that intent, and the activity and a RegisterPresenter exposed under their contract
 * interfaces. provideIntent feeds both extra readers, so each reads the activity's own intent.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.register.RegisterActivity;
import com.syverex.la.main.modules.register.RegisterContract;
import com.syverex.la.main.modules.register.RegisterPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class RegisterActivityProvidesModule {

    @ActivityScope
    @Provides
    public static Intent provideIntent(RegisterActivity activity) {
        return activity.getIntent();
    }

    @ActivityScope
    @Provides
    @Named("school_id")
    public static int provideSchoolId(Intent intent) {
        // A missing "school_id" extra gives 0 rather than an error.
        return intent.getIntExtra("school_id", 0);
    }

    @ActivityScope
    @Provides
    @Named("grade")
    public static int provideGrade(Intent intent) {
        // A missing "grade" extra gives 7; for example, an intent with only "school_id" set yields
        // grade 7.
        return intent.getIntExtra("grade", 7);
    }

    @ActivityScope
    @Provides
    public RegisterContract.Presenter provideRegisterView(RegisterPresenter listener) {
        return listener;
    }

    @ActivityScope
    @Provides
    public RegisterContract.View2 provideRegisterActivityView(RegisterActivity activity){
        return activity;
    }
}
