/*
 * Supplies the EnglishTrainingListContract.View2 binding as a Dagger factory. On each get, it asks
 * the activity provider for an EnglishRealPracticeActivity, passes it to
 * RealPracticeActivityModule.provideView and rejects a null result.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishRealPracticeActivity;
import com.syverex.la.english.EnglishTrainingListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealPracticeActivityFactory implements Factory<EnglishTrainingListContract.View2> {
    private final RealPracticeActivityModule module;

    private final Provider<EnglishRealPracticeActivity> activity;

    public RealPracticeActivityFactory(RealPracticeActivityModule module, Provider<EnglishRealPracticeActivity> activity){
        this.module = module;
        this.activity = activity;
    }

    @Override
    public EnglishTrainingListContract.View2 get() {
        return provide();
    }

    public EnglishTrainingListContract.View2 provide() {
        // If provideView returns null, Preconditions.checkNotNull throws a NullPointerException
        // with this message, so callers never receive a null view.
        return Preconditions.checkNotNull(module.provideView(activity.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory on every call, and no instance is cached here.
     */
    public static Factory<EnglishTrainingListContract.View2> create(RealPracticeActivityModule module, Provider<EnglishRealPracticeActivity> activity){
        return new RealPracticeActivityFactory(module, activity);
    }
}
