/*
 * Provides the trainer InteractionListener: get() obtains a QuizAnswerPresenter from its provider
 * and passes it to the quiz module's provideQuizPresenter, returning whatever that method gives
 * back.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.AllAboutPlayModule.QuizModule.QuizFragmentModule;
import com.syverex.la.allaboutplay.trainer.QuizAnswerPresenter;
import com.syverex.la.allaboutplay.trainer.TrainerContract.InteractionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizViewProvidesFactory implements Factory<InteractionListener> {
    private final QuizFragmentModule module;

    private final Provider<QuizAnswerPresenter> trainerProvider;

    public QuizViewProvidesFactory(QuizFragmentModule module, Provider<QuizAnswerPresenter> trainerProvider) {
        this.module = module;
        this.trainerProvider = trainerProvider;
    }

    @Override
    public InteractionListener get() {
        return provideQuizView();
    }

    public static Factory<InteractionListener> create(QuizFragmentModule module, Provider<QuizAnswerPresenter> trainerProvider) {
        return new QuizViewProvidesFactory(module, trainerProvider);
    }

    public InteractionListener provideQuizView() {
        // The presenter is taken from its provider on each call, with no caching here; a null from
        // the module method triggers an immediate failure with the message below instead of
        // injecting null.
        return Preconditions.checkNotNull(module.provideQuizPresenter(trainerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
