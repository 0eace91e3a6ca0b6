/*
 * Supplies the Intent of the RegisterActivity from activityProvider, using
 * RegisterActivityProvidesModule.provideIntent, which calls getIntent on it.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import com.syverex.la.main.modules.register.RegisterActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterIntentFactory implements Factory<Intent> {
    private final Provider<RegisterActivity> activityProvider;

    public RegisterIntentFactory(Provider<RegisterActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Intent get() {
        return provide();
    }

    /**
     * If getIntent returns null, checkNotNull throws NullPointerException with the given message
     * rather than passing null on to the readers that take an Intent. The activity is fetched
     * again on every call.
     */
    public Intent provide() {
        return Preconditions.checkNotNull(RegisterActivityProvidesModule.provideIntent(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Intent> create(Provider<RegisterActivity> activityProvider) {
        return new RegisterIntentFactory(activityProvider);
    }

}
