/*
 * Supplies the show-subject flag. Each get() takes the Intent from its provider and reads the flag
 * through SelectBookVersionModule2's static provideShowSubject.
 */
package com.syverex.la.study.modules.growmap.inject;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowSubjectFactory implements Factory<Boolean> {

    private final Provider<Intent> intentProvider;

    public ShowSubjectFactory(Provider<Intent> intentProvider) {
        this.intentProvider = intentProvider;
    }

    @Override
    public Boolean get() {
        return provideShowSubject();
    }

    /**
     * The module reads the flag with a default of true, so this null check cannot fire; a null
     * Intent from the provider fails inside the module call instead.
     */
    public Boolean provideShowSubject() {
        return Preconditions.checkNotNull(
                SelectBookVersionModule2.provideShowSubject(intentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(Provider<Intent> intentProvider) {
        return new ShowSubjectFactory(intentProvider);
    }
}
