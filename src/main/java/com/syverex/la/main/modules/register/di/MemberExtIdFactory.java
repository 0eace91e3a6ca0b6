/*
 * Supplies the "memberExtId" string extra of the intent from intentProvider, read through
 * SelectClassNameProvidesModule.provideMemberExtId.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberExtIdFactory implements Factory<String> {
    private final Provider<Intent> intentProvider;

    public MemberExtIdFactory(Provider<Intent> intentProvider) {
        this.intentProvider = intentProvider;
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * getStringExtra yields null when the intent lacks "memberExtId", and checkNotNull then throws
     * NullPointerException. So the intent must carry that extra before this runs.
     */
    public String provide() {
        return Preconditions.checkNotNull(SelectClassNameProvidesModule.provideMemberExtId(intentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(Provider<Intent> intentProvider) {
        return new MemberExtIdFactory(intentProvider);
    }

}
