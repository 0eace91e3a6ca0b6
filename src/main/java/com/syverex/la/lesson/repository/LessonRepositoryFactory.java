/*
 * A Dagger factory for LessonRepository: get and newInstance build a new repository on each call,
 * while create always returns the same shared factory instance.
 */
package com.syverex.la.lesson.repository;

import dagger.internal.Factory;

public final class LessonRepositoryFactory implements Factory {
    private static final LessonRepositoryFactory INSTANCE = new LessonRepositoryFactory();
    
    public LessonRepositoryFactory() {
    }
    
    @Override
    public LessonRepository get() {
        return newInstance();
    }
    
    public LessonRepository newInstance() {
        return new LessonRepository();
    }
    
    public static Factory<LessonRepository> create() {
        return INSTANCE;
    }
}
