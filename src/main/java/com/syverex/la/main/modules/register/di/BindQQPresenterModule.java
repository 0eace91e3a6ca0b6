/*
 * Declares Dagger bindings for the BindQQ screen: the activity's launching Intent, two named
 * String extras read from it, and the activity and BindQQPresenter bound to their contract
 * interfaces. Each binding carries @ActivityScope, and the three static methods are called
 * directly by the matching factories.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.register.BindQQActivity;
import com.syverex.la.main.modules.register.BindQQContract;
import com.syverex.la.main.modules.register.BindQQPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class BindQQPresenterModule {

    @ActivityScope
    @Provides
    public static Intent provideIntent(BindQQActivity activity) {
        return activity.getIntent();
    }

    @ActivityScope
    @Provides
    @Named("account")
    public static String provideAccount(Intent intent){
        return intent.getStringExtra("account");
    }

    @ActivityScope
    @Provides
    @Named("memberExtId")
    public static String provideMemberExtId(Intent intent){
        return intent.getStringExtra("memberExtId");
    }

    @ActivityScope
    @Provides
    public BindQQContract.Presenter providePresenter(BindQQPresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    public BindQQContract.View2 provideView(BindQQActivity view) {
        return view;
    }
}
