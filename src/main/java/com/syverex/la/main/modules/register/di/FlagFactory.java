/*
 * Supplies the boxed "flag" value of the intent from intentProvider, read through
 * SelectClassNameProvidesModule.provideFlag.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagFactory implements Factory<Boolean> {
    private final Provider<Intent> intentProvider;

    public FlagFactory(Provider<Intent> intentProvider) {
        this.intentProvider = intentProvider;
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * No null check is needed: provideFlag returns a primitive boolean, false when the extra is
     * absent, which boxes to Boolean.FALSE.
     */
    public Boolean provide() {
        return SelectClassNameProvidesModule.provideFlag(intentProvider.get());
    }

    public static Factory<Boolean> create(Provider<Intent> intentProvider) {
        return new FlagFactory(intentProvider);
    }

}
