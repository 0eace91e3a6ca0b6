/*
 * Binds the training home contracts: the presenter interface to HomePresenter and the view
 * interface to the TrainHomeActivity itself. Both are under @ActivityScope, so each activity's
 * subcomponent holds one of each.
 */
package com.syverex.la.training.modules.home;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class TrainHomeModule {
    @Module
    public static class TrainHomeProvidesModule {
        @ActivityScope
        @Provides
        public TrainHomeContract.TrainHomePresenterContract providePresenter(HomePresenter presenter) {
            return presenter;
        }

        @ActivityScope
        @Provides
        public TrainHomeContract.TrainHomeViewContract provideView(TrainHomeActivity activity) {
            return activity;
        }
    }
}
