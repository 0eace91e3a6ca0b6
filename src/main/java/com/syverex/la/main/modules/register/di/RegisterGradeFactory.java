/*
 * Supplies the boxed "grade" int from the intent given by intentProvider, via
 * RegisterActivityProvidesModule.provideGrade.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterGradeFactory implements Factory<Integer> {
    private final Provider<Intent> intentProvider;

    public RegisterGradeFactory(Provider<Intent> intentProvider) {
        this.intentProvider = intentProvider;
    }

    @Override
    public Integer get() {
        return provide();
    }

    /**
     * Never null: a missing "grade" extra yields the default 7, boxed to Integer 7, so no null
     * check is made.
     */
    public Integer provide() {
        return RegisterActivityProvidesModule.provideGrade(intentProvider.get());
    }

    public static Factory<Integer> create(Provider<Intent> intentProvider) {
        return new RegisterGradeFactory(intentProvider);
    }

}
