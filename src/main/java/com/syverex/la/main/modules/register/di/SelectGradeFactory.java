/*
 * Supplies the boxed "grade" int from the intent given by intentProvider, through
 * SelectClassNameProvidesModule.provideGrade.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectGradeFactory implements Factory<Integer> {
    private final Provider<Intent> intentProvider;

    public SelectGradeFactory(Provider<Intent> intentProvider) {
        this.intentProvider = intentProvider;
    }

    @Override
    public Integer get() {
        return provide();
    }

    /**
     * With no "grade" extra the result is Integer 7, so it is never null and no check is made.
     */
    public Integer provide() {
        return SelectClassNameProvidesModule.provideGrade(intentProvider.get());
    }

    public static Factory<Integer> create(Provider<Intent> intentProvider) {
        return new SelectGradeFactory(intentProvider);
    }

}
