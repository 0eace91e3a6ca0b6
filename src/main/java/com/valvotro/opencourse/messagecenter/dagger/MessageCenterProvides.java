/*
 * Wires the message center's contract inside its activity-scoped subcomponent:
 * MessageCenterActivity stands in as IView, and the injected MessageCenterPresenter stands in as
 * IPresenter.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.messagecenter.MessageCenterActivity;
import com.valvotro.opencourse.messagecenter.MessageCenterContract;
import com.valvotro.opencourse.messagecenter.MessageCenterPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageCenterProvides {

    @ActivityScope
    @Provides
    public MessageCenterContract.IView provideView(MessageCenterActivity activity) {
        return activity;
    }

    @ActivityScope
    @Provides
    public MessageCenterContract.IPresenter providePresenter(MessageCenterPresenter presenter) {
        // The presenter is passed through unchanged; only its declared type changes to the
        // contract interface.
        return presenter;
    }

}
