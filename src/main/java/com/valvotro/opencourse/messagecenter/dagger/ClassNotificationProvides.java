/*
 * Maps the class-notification contract interfaces onto concrete objects within the activity-scoped
 * subcomponent: the activity acts as its own view, and the injected ClassNotificationPresenter is
 * handed out as the presenter.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.messagecenter.ClassNotificationActivity;
import com.valvotro.opencourse.messagecenter.ClassNotificationContract;
import com.valvotro.opencourse.messagecenter.ClassNotificationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassNotificationProvides {

    @ActivityScope
    @Provides
    public ClassNotificationContract.IView provideView(ClassNotificationActivity activity) {
        return activity;
    }

    @ActivityScope
    @Provides
    public ClassNotificationContract.IPresenter providePresenter(ClassNotificationPresenter presenter) {
        return presenter;
    }
}
