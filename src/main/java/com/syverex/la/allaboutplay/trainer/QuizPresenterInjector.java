/*
 * Sets the quizMgr field of an existing QuizAnswerPresenter, taking a new value from
 * quizMgrProvider on each injection.
 */
package com.syverex.la.allaboutplay.trainer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizPresenterInjector implements MembersInjector<QuizAnswerPresenter>
{
    private Provider<AnswerQuizManager> quizMgrProvider;
    
    public QuizPresenterInjector(final Provider<AnswerQuizManager> quizMgrProvider) {
        this.quizMgrProvider = quizMgrProvider;
    }
    
    @Override
    public final void injectMembers(final QuizAnswerPresenter o) {
        this.injectQuizMgr(o);
    }
    
    public void injectQuizMgr(final QuizAnswerPresenter quizAnswerPresenter) {
        setQuizMgr(quizAnswerPresenter, this.quizMgrProvider.get());
    }
    
    /**
     * Shared with QuizPresenterFactory so both paths assign the field the same way; it overwrites
     * any previous value and accepts null.
     */
    public static void setQuizMgr(final QuizAnswerPresenter quizAnswerPresenter, final AnswerQuizManager quizMgr) {
        quizAnswerPresenter.quizMgr = quizMgr;
    }
}
