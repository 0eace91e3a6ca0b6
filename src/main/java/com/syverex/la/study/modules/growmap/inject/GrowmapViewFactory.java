/*
 * Supplies the growmap view by taking the GrowmapActivity from its provider and returning it
 * through the module's static provideGrowmapView. As a result, the view interface resolves to that
 * activity instance.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.GrowmapActivity;
import com.syverex.la.study.modules.growmap.GrowmapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrowmapViewFactory implements Factory<GrowmapContract.GrowmapView> {
    private final Provider<GrowmapActivity> activityProvider;

    public GrowmapViewFactory(Provider<GrowmapActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public GrowmapContract.GrowmapView get() {
        return provideView();
    }

    /**
     * If the provider yields null, this throws a NullPointerException with the message below
     * rather than handing null to callers.
     */
    public GrowmapContract.GrowmapView provideView() {
        return Preconditions.checkNotNull(
                GrowmapModule.provideGrowmapView(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GrowmapContract.GrowmapView> create(Provider<GrowmapActivity> activityProvider) {
        return new GrowmapViewFactory(activityProvider);
    }
}
