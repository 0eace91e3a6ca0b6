/*
 * Declares the four message-center screens to dagger.android. For each activity,
 * @ContributesAndroidInjector has Dagger create an activity-scoped subcomponent whose listed
 * module binds that screen's view and presenter. The abstract methods are never called: they only
 * carry the annotations, and each return type picks the activity to be injected.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.messagecenter.ClassNotificationActivity;
import com.valvotro.opencourse.messagecenter.InformationCommentActivity;
import com.valvotro.opencourse.messagecenter.InformationPraiseActivity;
import com.valvotro.opencourse.messagecenter.MessageCenterActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class DaggerMessageModule {

    @ActivityScope
    @ContributesAndroidInjector(
            modules = MessageCenterProvides.class
    )
    public abstract MessageCenterActivity buildMessageCenterActivity();

    @ActivityScope
    @ContributesAndroidInjector(
            modules = ClassNotificationProvides.class
    )
    public abstract ClassNotificationActivity buildClassNotificationActivity();

    @ActivityScope
    @ContributesAndroidInjector(
            modules = InformationPraiseProvides.class
    )
    public abstract InformationPraiseActivity buildInformationPraiseActivity();

    @ActivityScope
    @ContributesAndroidInjector(
            modules = InformationCommentProvides.class
    )
    public abstract InformationCommentActivity buildInformationCommentActivity();

}
