/*
 * Supplies the Intent of the SelectClassNameActivity from activityProvider through
 * SelectClassNameProvidesModule.provideIntent. Every extra reader in that module (flag, school,
 * school id, grade and member id) takes this Intent.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import com.syverex.la.main.modules.register.SelectClassNameActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectClassNameIntentFactory implements Factory<Intent> {
    private final Provider<SelectClassNameActivity> activityProvider;

    public SelectClassNameIntentFactory(Provider<SelectClassNameActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Intent get() {
        return provide();
    }

    /**
     * A null getIntent result makes checkNotNull throw NullPointerException with the message
     * given; nothing is cached between calls.
     */
    public Intent provide() {
        return Preconditions.checkNotNull(SelectClassNameProvidesModule.provideIntent(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Intent> create(Provider<SelectClassNameActivity> activityProvider) {
        return new SelectClassNameIntentFactory(activityProvider);
    }

}
