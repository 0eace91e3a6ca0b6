/*
 * Binds LearningTestContract.View2 for the psy-training video activity: get() takes the activity
 * from its provider and passes it to the module's providePlayActivityView, returning that method's
 * result. LearningTestPresenterProvidesFactory accepts a View2 provider of this kind when it
 * builds a presenter.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.AllAboutPlayModule.PsyTrainingModule.PsyTrainingActivityModule;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PsyTrainingVideoPlayActivityProvidesFactory implements
        Factory<LearningTestContract.View2> {
    private final PsyTrainingActivityModule module;

    private final Provider<PsyTrainingVideoPlayActivity> activityProvider;

    public PsyTrainingVideoPlayActivityProvidesFactory(
            PsyTrainingActivityModule module,
            Provider<PsyTrainingVideoPlayActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public LearningTestContract.View2 get() {
        return provideModule();
    }

    public static Factory<LearningTestContract.View2> create(
            PsyTrainingActivityModule module, Provider<PsyTrainingVideoPlayActivity> activityProvider) {
        return new PsyTrainingVideoPlayActivityProvidesFactory(module, activityProvider);
    }

    public LearningTestContract.View2 provideModule() {
        // A fresh activity is asked of the provider on each call, so no instance is kept here; a
        // null from the module method fails immediately with the message below instead of being
        // injected.
        return Preconditions.checkNotNull(module.providePlayActivityView(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
