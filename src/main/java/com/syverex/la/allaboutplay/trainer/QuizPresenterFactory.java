/*
 * Builds QuizAnswerPresenter objects: newInstance() passes the ResultView from viewProvider to the
 * constructor, then sets quizMgr through QuizPresenterInjector.setQuizMgr. Each get() asks both
 * providers again, so every presenter is a new one.
 */
package com.syverex.la.allaboutplay.trainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizPresenterFactory implements Factory<QuizAnswerPresenter>
{
    private final Provider<TrainerContract.ResultView> viewProvider;
    private final Provider<AnswerQuizManager> managerProvider;
    
    @Override
    public final QuizAnswerPresenter get() {
        return this.newInstance();
    }
    
    public QuizPresenterFactory(final Provider<TrainerContract.ResultView> viewProvider, final Provider<AnswerQuizManager> managerProvider) {
        this.viewProvider = viewProvider;
        this.managerProvider = managerProvider;
    }
    
    public QuizAnswerPresenter newInstance() {
        final QuizAnswerPresenter quizAnswerPresenter = new QuizAnswerPresenter(viewProvider.get());
        QuizPresenterInjector.setQuizMgr(quizAnswerPresenter, this.managerProvider.get());
        return quizAnswerPresenter;
    }
    
    /**
     * Only wraps the two providers in a new factory; no presenter is built and no provider is
     * called until get().
     */
    public static Factory<QuizAnswerPresenter> create(final Provider<TrainerContract.ResultView> viewProvider, final Provider<AnswerQuizManager> managerProvider) {
        return new QuizPresenterFactory(viewProvider, managerProvider);
    }
}
