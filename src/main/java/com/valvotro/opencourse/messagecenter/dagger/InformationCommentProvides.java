/*
 * Binds the comment screen's contract inside its activity-scoped subcomponent:
 * InformationCommentActivity serves as IView, and the injected InformationCommentPresenter serves
 * as IPresenter.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.messagecenter.InformationCommentActivity;
import com.valvotro.opencourse.messagecenter.InformationCommentContract;
import com.valvotro.opencourse.messagecenter.InformationCommentPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class InformationCommentProvides {

    @ActivityScope
    @Provides
    public InformationCommentContract.IView provideView(InformationCommentActivity activity) {
        // Returning the activity itself means anything injected with IView in this subcomponent
        // receives this very activity instance.
        return activity;
    }

    @ActivityScope
    @Provides
    public InformationCommentContract.IPresenter providePresenter(InformationCommentPresenter presenter) {
        return presenter;
    }
}
