/*
 * Supplies the "school_id" string extra of the intent from intentProvider via
 * SelectClassNameProvidesModule.provideSchoolId.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectSchoolIdFactory implements Factory<String> {
    private final Provider<Intent> intentProvider;

    public SelectSchoolIdFactory(Provider<Intent> intentProvider) {
        this.intentProvider = intentProvider;
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * If the extra is absent or not a String, getStringExtra returns null and checkNotNull throws
     * NullPointerException with the given message.
     */
    public String provide() {
        return Preconditions.checkNotNull(SelectClassNameProvidesModule.provideSchoolId(intentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(Provider<Intent> intentProvider) {
        return new SelectSchoolIdFactory(intentProvider);
    }

}
