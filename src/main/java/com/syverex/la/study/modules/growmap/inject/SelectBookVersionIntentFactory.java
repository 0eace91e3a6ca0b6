/*
 * Supplies the Intent that launched SelectBookVersionActivity. Each get() takes the activity from
 * the provider and reads its intent through the module's static provideIntent, rejecting a null
 * result.
 */
package com.syverex.la.study.modules.growmap.inject;

import android.content.Intent;

import com.syverex.la.study.modules.growmap.SelectBookVersionActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectBookVersionIntentFactory implements Factory<Intent> {
    private final Provider<SelectBookVersionActivity> activityProvider;

    public SelectBookVersionIntentFactory(Provider<SelectBookVersionActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Intent get() {
        return provideIntent();
    }

    /**
     * A null intent from the activity raises a NullPointerException here, before any extras are
     * read from it.
     */
    public Intent provideIntent() {
        return Preconditions.checkNotNull(
                SelectBookVersionModule2.provideIntent(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Intent> create(Provider<SelectBookVersionActivity> activityProvider) {
        return new SelectBookVersionIntentFactory(activityProvider);
    }
}
