/*
 * Supplies the boxed "school_id" int from the intent given by intentProvider, through
 * RegisterActivityProvidesModule.provideSchoolId.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterSchoolIdFactory implements Factory<Integer> {
    private final Provider<Intent> intentProvider;

    public RegisterSchoolIdFactory(Provider<Intent> intentProvider) {
        this.intentProvider = intentProvider;
    }

    @Override
    public Integer get() {
        return provide();
    }

    /**
     * A missing extra yields 0, boxed to Integer 0, so the result is never null and needs no
     * check. Here "school_id" is an int, unlike the String read by SelectSchoolIdFactory.
     */
    public Integer provide() {
        return RegisterActivityProvidesModule.provideSchoolId(intentProvider.get());
    }

    public static Factory<Integer> create(Provider<Intent> intentProvider) {
        return new RegisterSchoolIdFactory(intentProvider);
    }

}
