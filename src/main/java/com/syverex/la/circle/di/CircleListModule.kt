/*
 * Builds a Dagger subcomponent scoped to one CircleListActivity. The outer module registers the
 * subcomponent, and its builder injects that activity. The nested provides-module binds the
 * activity as the list view and CircleListPresenter as the list actions. It also binds a new
 * TourLoginPromptImpl and the activity's launching intent. The named circle id is read from that
 * intent, so it depends on the intent binding.
 */
package com.syverex.la.circle.di

import android.content.Intent
import com.syverex.la.circle.list.CircleContract
import com.syverex.la.circle.list.CircleListPresenter
import com.syverex.la.kernal.dagger.annotation.ActivityScope
import com.syverex.la.main.modules.login.TourLoginPromptImpl
import com.valvotro.opencourse.ui.activity.CircleListActivity
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import dagger.android.AndroidInjector
import javax.inject.Named

@Module(subcomponents = [CircleListModule.CircleListSubcomponent::class])
abstract class CircleListModule {

    @ActivityScope
    @Subcomponent(modules = [CircleProvidesModule::class])
    interface CircleListSubcomponent : AndroidInjector<CircleListActivity> {
        @Subcomponent.Builder
        abstract class Builder : AndroidInjector.Builder<CircleListActivity>()
    }

    @Module
    class CircleProvidesModule {

        @ActivityScope
        @Provides
        fun provideView(view: CircleListActivity): CircleContract.CircleListView = view

        @ActivityScope
        @Provides
        fun providePresenter(presenter: CircleListPresenter): CircleContract.CircleListActions = presenter

        @ActivityScope
        @Provides
        fun provideModel(): TourLoginPromptImpl = TourLoginPromptImpl()

        /**
         * Scoped to the activity, so the intent is read once per subcomponent, at first injection,
         * and reused afterwards.
         */
        @ActivityScope
        @Provides
        fun provideIntent(activity: CircleListActivity): Intent = activity.intent

        /**
         * Resolved through provideIntent, so the id is the "circleId" string extra of the intent
         * that started this activity.
         */
        @ActivityScope
        @Provides
        @Named("circleId")
        fun provideCircleId(intent: Intent): String = intent.getStringExtra("circleId")
    }
}
