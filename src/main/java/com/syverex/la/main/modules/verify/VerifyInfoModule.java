/*
 * Supplies VerifyInfoActivity's dependencies: the three intent extras as Strings told apart by
 * their Named qualifiers, the presenter interface bound to VerifyInfoPresenter, and View2 bound to
 * the activity itself, each cached for the activity scope. The outer abstract class only holds the
 * nested module that VerifyInfoActivitySubcomponent lists.
 */
package com.syverex.la.main.modules.verify;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public abstract class VerifyInfoModule {
    @Module
    public static class VerifyInfoProvidesModule {
        /**
         * Consumers must request a String with the same Named value, here "name", to receive this
         * one rather than the area or school.
         */
        @ActivityScope
        @Provides
        @Named("name")
        public String provideName(VerifyInfoActivity activity) {
            return activity.getNameExtra();
        }

        @ActivityScope
        @Provides
        @Named("area")
        public String provideArea(VerifyInfoActivity activity) {
            return activity.getAreaExtra();
        }

        @ActivityScope
        @Provides
        @Named("school")
        public String provideSchool(VerifyInfoActivity activity) {
            return activity.getSchoolExtra();
        }

        @ActivityScope
        @Provides
        public VerifyInfoContract.Presenter provideVerifyPresenter(VerifyInfoPresenter presenter) {
            return presenter;
        }

        @ActivityScope
        @Provides
        public VerifyInfoContract.View2 provideVerifyView(VerifyInfoActivity activity) {
            return activity;
        }
    }
}
