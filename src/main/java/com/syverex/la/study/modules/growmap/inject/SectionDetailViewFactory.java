/*
 * Supplies the section detail view. Each get() takes the SectionDetailActivity from the provider
 * and passes it to the module's provideSectionView. The result is checked for null and then
 * returned, so the view interface resolves to the activity.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.SectionDetailActivity;
import com.syverex.la.study.modules.growmap.SectionDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionDetailViewFactory implements Factory<SectionDetailContract.SectionDetailView> {
    /**
     * Needed for the instance method provideSectionView; it is stored once and reused by every
     * get().
     */
    private final SectionDetailModule module;
    private final Provider<SectionDetailActivity> activityProvider;

    public SectionDetailViewFactory(
            SectionDetailModule module, Provider<SectionDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public SectionDetailContract.SectionDetailView get() {
        return provideSectionView();
    }

    /**
     * The module returns its argument unchanged, so a null here can only originate in the activity
     * provider.
     */
    public SectionDetailContract.SectionDetailView provideSectionView() {
        return Preconditions.checkNotNull(
                module.provideSectionView(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SectionDetailContract.SectionDetailView> create(
            SectionDetailModule module, Provider<SectionDetailActivity> activityProvider) {
        return new SectionDetailViewFactory(module, activityProvider);
    }
}
