/*
 * Supplies the EnglishTrainingListContract.Presenter binding as a Dagger factory. On every get, it
 * pulls an EnglishTrainingListPresenter from its provider and passes it through
 * RealPracticeActivityModule.providePresenter.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.EnglishTrainingListContract;
import com.syverex.la.english.EnglishTrainingListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealPracticeFactory implements Factory<EnglishTrainingListContract.Presenter> {
    private final RealPracticeActivityModule activityModule;

    /**
     * Holds the provider of the presenter instance that is handed to providePresenter on each
     * call.
     */
    private final Provider<EnglishTrainingListPresenter> module;

    public RealPracticeFactory(
            RealPracticeActivityModule activityModule,
            Provider<EnglishTrainingListPresenter> module) {
        this.activityModule = activityModule;
        this.module = module;
    }

    @Override
    public EnglishTrainingListContract.Presenter get() {
        return provide();
    }

    public EnglishTrainingListContract.Presenter provide() {
        // A null return from providePresenter ends in a NullPointerException carrying this message
        // rather than a null presenter.
        return Preconditions.checkNotNull(activityModule.providePresenter(module.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The presenter argument is stored in the module field.
     */
    public static Factory<EnglishTrainingListContract.Presenter> create(RealPracticeActivityModule activityModule,
                                                                        Provider<EnglishTrainingListPresenter> presenter) {
        return new RealPracticeFactory(activityModule, presenter);
    }
}
