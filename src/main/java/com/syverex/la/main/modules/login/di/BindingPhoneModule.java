/*
 * Supplies BindingPhoneActivity's view and presenter bindings, plus values read from the
 * activity's launching Intent. It provides the Intent itself, then the named OPENID and school_id
 * strings and a grade int taken from that Intent's extras.
 */
package com.syverex.la.main.modules.login.di;

import android.content.Intent;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.login.BindPhoneContract;
import com.syverex.la.main.modules.login.BindingPhoneActivity;
import com.syverex.la.main.modules.login.PhoneBindPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class BindingPhoneModule {

	@ActivityScope
	@Provides
	public BindPhoneContract.View2 provideView(BindingPhoneActivity activity) {
		return activity;
	}

	@ActivityScope
	@Provides
	public BindPhoneContract.Presenter providePresenter(PhoneBindPresenter presenter) {
		return presenter;
	}

    /**
     * Static provider methods need no module instance. That is why the Intent, OpenId, SchoolId
     * and Grade factories hold no module field.
     */
    @ActivityScope
    @Provides
    public static Intent provideIntent(BindingPhoneActivity activity) {
        return activity.getIntent();
    }

    @ActivityScope
    @Provides
    public static @Named("OPENID") String provideOpenId(Intent intent) {
        // getStringExtra returns null when the extra is missing. The matching factory's null check
        // then throws NullPointerException.
        return intent.getStringExtra("OPENID");
    }

    @ActivityScope
    @Provides
    public static @Named("school_id") String provideSchoolId(Intent intent) {
        return intent.getStringExtra("school_id");
    }

    // Falls back to grade 7 when the launching intent carries no grade.
    @ActivityScope
    @Provides
    public static @Named("grade") int provideGrade(Intent intent) {
        return intent.getIntExtra("grade", 7);
    }
}
