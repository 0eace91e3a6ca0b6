/*
 * Supplies the recently-learned view. Each get() takes the RecentlyLearnActivity from the provider
 * and passes it to the module's provideView instance method. The result is checked for null, and a
 * null raises a NullPointerException with the stated message.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.RecentlyLearnActivity;
import com.syverex.la.study.modules.growmap.RecentlyLearnContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentlyLearnViewFactory implements Factory<RecentlyLearnContract.RecentlyLearnView> {
    /**
     * Required because provideView is an instance method; the module is reused unchanged for every
     * get().
     */
    private final RecentlyLearnModule module;
    private final Provider<RecentlyLearnActivity> activityProvider;

    public RecentlyLearnViewFactory(RecentlyLearnModule module, Provider<RecentlyLearnActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public RecentlyLearnContract.RecentlyLearnView get() {
        return provideView();
    }

    /**
     * Because the module returns its argument, a null here can only come from the activity
     * provider.
     */
    public RecentlyLearnContract.RecentlyLearnView provideView() {
        return Preconditions.checkNotNull(
                module.provideView(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecentlyLearnContract.RecentlyLearnView> create(
            RecentlyLearnModule module, Provider<RecentlyLearnActivity> activityProvider) {
        return new RecentlyLearnViewFactory(module, activityProvider);
    }
}
