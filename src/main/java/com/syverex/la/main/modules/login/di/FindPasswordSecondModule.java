/*
 * Dagger module for the second find-password screen. It binds FindPasswordSecondActivity as
 * SetPasswordContract.View2, and it exposes the injected SetPasswordPresenter as that contract's
 * Presenter.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.login.FindPasswordSecondActivity;
import com.syverex.la.main.modules.login.SetPasswordContract;
import com.syverex.la.main.modules.login.SetPasswordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FindPasswordSecondModule {

    /**
     * ActivityScope caches this binding per scoped component, so every request within one activity
     * graph gets the same activity instance.
     */
    @ActivityScope
    @Provides
    public SetPasswordContract.View2 provideView(FindPasswordSecondActivity activity) {
        return activity;
    }

    @ActivityScope
    @Provides
    public SetPasswordContract.Presenter providePresenter(SetPasswordPresenter presenter) {
        return presenter;
    }
}
