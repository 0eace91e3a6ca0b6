/*
 * Sets the LessonsManager field on an existing LessonsPresenter as Dagger's MembersInjector.
 * injectMembers and injectFields pull a manager from the provider, while the static
 * injectLessonsManager takes one directly and is also used by LessonPresenterFactory.
 */
package com.syverex.la.coursedetails.lessons;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonPresenterMembersInjector implements MembersInjector<LessonsPresenter> {
    private final Provider<LessonsManager> lessonsManagerProvider;

    public LessonPresenterMembersInjector(Provider<LessonsManager> lessonsManagerProvider) {
        this.lessonsManagerProvider = lessonsManagerProvider;
    }

    @Override
    public void injectMembers(LessonsPresenter lessonsPresenter) {
        injectFields(lessonsPresenter);
    }

    public void injectFields(LessonsPresenter instance) {
        injectLessonsManager(instance, lessonsManagerProvider.get());
    }

    /**
     * Writes the package-visible field directly, so no setter is needed.
     */
    public static void injectLessonsManager(LessonsPresenter instance, LessonsManager lessonsManager) {
        instance.mLessonsManager = lessonsManager;
    }
}
