/*
 * Declares the activity-scoped bindings for the push router screen. The activity is exposed as the
 * PushView and PushPresenterImpl as the PushPresenter, each by returning its argument unchanged.
 */
package com.syverex.la.main.modules.push.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.push.PushContract;
import com.syverex.la.main.modules.push.PushPresenterImpl;
import com.syverex.la.main.modules.push.PushRouterActivity;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PushRouterModule {

    /**
     * The subcomponent installs only this nested module; the outer abstract class declares no
     * bindings of its own.
     */
    @Module
    public static class PushRouterBindingsModule {

        @Provides
        @ActivityScope
        public PushContract.PushView providePushRouterActivity(PushRouterActivity activity) {
            return activity;
        }

        @Provides
        @ActivityScope
        public PushContract.PushPresenter providePushRouter(PushPresenterImpl pushRouter) {
            return pushRouter;
        }

    }
}
