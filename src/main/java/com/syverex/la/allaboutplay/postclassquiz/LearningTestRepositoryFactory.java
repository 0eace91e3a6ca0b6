/*
 * Supplies LearningTestRepository through one shared factory object returned by create(); each
 * get() still constructs a new repository, since nothing here keeps one.
 */
package com.syverex.la.allaboutplay.postclassquiz;

import dagger.internal.Factory;

public final class LearningTestRepositoryFactory implements Factory<LearningTestRepository> {
    @Override
    public LearningTestRepository get() {
        return provideInstance();
    }

    public static Factory<LearningTestRepository> create() {
        return instance;
    }

    private static final LearningTestRepositoryFactory instance = new LearningTestRepositoryFactory();

    public LearningTestRepository provideInstance() {
        return new LearningTestRepository();
    }
}
