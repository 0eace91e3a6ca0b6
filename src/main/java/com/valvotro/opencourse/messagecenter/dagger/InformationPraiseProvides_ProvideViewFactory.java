/*
 * Serves InformationPraiseContract.IView: the held provider yields the InformationPraiseActivity,
 * and provideView returns it unchanged as the view interface.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import com.valvotro.opencourse.messagecenter.InformationPraiseActivity;
import com.valvotro.opencourse.messagecenter.InformationPraiseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InformationPraiseProvides_ProvideViewFactory implements Factory<InformationPraiseContract.IView> {
    private final InformationPraiseProvides module;
    private final Provider<InformationPraiseActivity> activityProvider;

    public InformationPraiseProvides_ProvideViewFactory(InformationPraiseProvides module, Provider<InformationPraiseActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public InformationPraiseContract.IView get() {
        // The activity is fetched on every call rather than stored. checkNotNull throws a
        // NullPointerException with this message instead of ever returning null, and here a null
        // can only come from a null activity.
        return Preconditions.checkNotNull(this.module.provideView(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Stores only references; no activity is fetched until get is called.
     */
    public static Factory<InformationPraiseContract.IView> create(InformationPraiseProvides module, Provider<InformationPraiseActivity> activityProvider) {
        return new InformationPraiseProvides_ProvideViewFactory(module, activityProvider);
    }
}
