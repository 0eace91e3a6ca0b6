/*
 * Dagger module for the first find-password screen. It binds the activity itself as the contract's
 * View2, and it exposes the injected FindPasswordPresenter as the contract's Presenter.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.login.FindPasswordContract;
import com.syverex.la.main.modules.login.FindPasswordFirstActivity;
import com.syverex.la.main.modules.login.FindPasswordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class FindPasswordFirstModule {

    /**
     * ActivityScope caches this binding per scoped component, so every request within one activity
     * graph gets the same activity instance.
     */
    @ActivityScope
    @Provides
    public FindPasswordContract.View2 provideView(FindPasswordFirstActivity activity) {
        return activity;
    }

    @ActivityScope
    @Provides
    public FindPasswordContract.Presenter providePresenter(FindPasswordPresenter presenter) {
        return presenter;
    }
}
