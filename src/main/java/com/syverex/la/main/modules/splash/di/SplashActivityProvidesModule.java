/*
 * Exposes the injected SplashActivity under two interfaces, SplashContract.View2 and
 * CheckupContract.CheckupView, so consumers of both contracts receive the same activity.
 */
package com.syverex.la.main.modules.splash.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.checkup.CheckupContract;
import com.syverex.la.main.modules.splash.SplashActivity;
import com.syverex.la.main.modules.splash.SplashContract;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SplashActivityProvidesModule {

    /**
     * Both methods return their argument unchanged, so SplashActivity must implement each returned
     * interface.
     */
    @ActivityScope
    @Provides
    static SplashContract.View2 provideView(SplashActivity splashActivity) {
        return splashActivity;
    }

    @ActivityScope
    @Provides
    static CheckupContract.CheckupView provideCheckupView(SplashActivity splashActivity) {
        return splashActivity;
    }
}
