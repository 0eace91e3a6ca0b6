/*
 * Builds LessonsPresenter instances for Dagger. Each get or newLessonPresenter call pulls a fresh
 * view contract and LessonsManager from the two providers. It passes the contract to the
 * constructor, then sets the manager field through LessonPresenterMembersInjector.
 */
package com.syverex.la.coursedetails.lessons;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonPresenterFactory implements Factory<LessonsPresenter> {
    private final Provider<LessonsContract.LessonsViewContract> dataProvider;
    private final Provider<LessonsManager> lessonsManagerProvider;

    public LessonPresenterFactory(Provider<LessonsContract.LessonsViewContract> dataProvider, Provider<LessonsManager> lessonsManagerProvider) {
        this.dataProvider = dataProvider;
        this.lessonsManagerProvider = lessonsManagerProvider;
    }

    @Override
    public LessonsPresenter get() {
        LessonsPresenter instance = new LessonsPresenter(dataProvider.get());
        // The manager field is only assigned here, after the constructor has returned, so the
        // constructor runs before mLessonsManager is set.
        LessonPresenterMembersInjector.injectLessonsManager(instance, lessonsManagerProvider.get());
        return instance;
    }

    public static Factory<LessonsPresenter> create(Provider<LessonsContract.LessonsViewContract> dataProvider, Provider<LessonsManager> lessonsManagerProvider) {
        return new LessonPresenterFactory(dataProvider, lessonsManagerProvider);
    }

    /**
     * Same steps as get; each call yields a separate presenter.
     */
    public LessonsPresenter newLessonPresenter() {
        LessonsPresenter result = new LessonsPresenter(dataProvider.get());
        LessonPresenterMembersInjector.injectLessonsManager(result, lessonsManagerProvider.get());
        return result;
    }
}
