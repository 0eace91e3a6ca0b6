/*
 * Binds the find-password contract interfaces for the choose-account screen to concrete objects,
 * so code asking for either interface receives them.
 */
package com.syverex.la.main.modules.findpassword.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.findpassword.ChooseAccountActivity;
import com.syverex.la.main.modules.findpassword.FindPasswordContract;
import com.syverex.la.main.modules.findpassword.FindPasswordPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ChooseAccountModule {

    /**
     * Activity-scoped, so one subcomponent instance caches a single presenter and returns it to
     * every requester.
     */
    @ActivityScope
    @Provides
    public FindPasswordContract.FindPasswordPresenter providePresenterView(FindPasswordPresenterImpl presenter){
        return presenter;
    }

    /**
     * Hands the injected activity back unchanged as the find-password view.
     */
    @ActivityScope
    @Provides
    public FindPasswordContract.FindPasswordView provideNavigator(ChooseAccountActivity activity){
        return activity;
    }
}
