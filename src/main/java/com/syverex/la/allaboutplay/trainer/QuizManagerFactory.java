/*
 * Supplies AnswerQuizManager objects through the one shared factory that provider() returns; each
 * get() builds a new manager, the type QuizPresenterFactory and QuizPresenterInjector read from
 * their manager providers.
 */
package com.syverex.la.allaboutplay.trainer;

import dagger.internal.Factory;

public final class QuizManagerFactory implements Factory<AnswerQuizManager>
{
    private static final QuizManagerFactory INSTANCE;
    
    @Override
    public final AnswerQuizManager get() {
        return this.newInstance();
    }
    
    public AnswerQuizManager newInstance() {
        return new AnswerQuizManager();
    }
    
    public static Factory<AnswerQuizManager> provider() {
        return QuizManagerFactory.INSTANCE;
    }
    
    static {
        INSTANCE = new QuizManagerFactory();
    }
}
