/*
 * Binds AppraiseActivity as the appraise view and AppraisePresenter as the appraise presenter, one
 * of each per activity scope.
 */
package com.syverex.la.coursedetails.di

import com.syverex.la.coursedetails.trainer.AppraiseActivity
import com.syverex.la.coursedetails.trainer.AppraiseContract
import com.syverex.la.coursedetails.trainer.AppraisePresenter
import com.syverex.la.kernal.dagger.annotation.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class TrainerModule {

    /**
     * Returns the injected activity itself, so the contract's view and the activity are the same
     * object.
     */
    @Provides
    @ActivityScope
    fun provideView(view: AppraiseActivity): AppraiseContract.AppraiseView {
        return view
    }

    @Provides
    @ActivityScope
    fun providePresenter(presenter: AppraisePresenter): AppraiseContract.AppraisePresenter {
        return presenter
    }
}
