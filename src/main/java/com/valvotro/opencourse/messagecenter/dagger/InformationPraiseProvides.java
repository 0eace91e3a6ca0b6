/*
 * Binds the praise screen's contract within its activity-scoped subcomponent: the injected
 * InformationPraisePresenter is exposed as IPresenter, and InformationPraiseActivity is exposed as
 * its own IView.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.messagecenter.InformationPraiseActivity;
import com.valvotro.opencourse.messagecenter.InformationPraiseContract;
import com.valvotro.opencourse.messagecenter.InformationPraisePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class InformationPraiseProvides {
    @ActivityScope
    @Provides
    public InformationPraiseContract.IPresenter providePresenter(InformationPraisePresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    public InformationPraiseContract.IView provideView(InformationPraiseActivity activity) {
        // No wrapping or copying happens: the view binding is the activity object itself.
        return activity;
    }
}
