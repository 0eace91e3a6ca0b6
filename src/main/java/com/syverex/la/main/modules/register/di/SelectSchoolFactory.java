/*
 * Supplies the "school" string extra of the intent from intentProvider via
 * SelectClassNameProvidesModule.provideSchool.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectSchoolFactory implements Factory<String> {
    private final Provider<Intent> intentProvider;

    public SelectSchoolFactory(Provider<Intent> intentProvider) {
        this.intentProvider = intentProvider;
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * An intent lacking "school" makes getStringExtra return null, so checkNotNull throws
     * NullPointerException; the extra must be set before this runs.
     */
    public String provide() {
        return Preconditions.checkNotNull(SelectClassNameProvidesModule.provideSchool(intentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(Provider<Intent> intentProvider) {
        return new SelectSchoolFactory(intentProvider);
    }

}
