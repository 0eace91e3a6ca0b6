/*
 * Writes a course repository into an already-built presenter's manager field. injectMembers hands
 * off to injectCourseListPresenter, which asks the held provider for a repository on every call.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list.serial;

import dagger.MembersInjector;

import com.syverex.la.psychologicalanalyze.modules.course.list.CourseRepository;

import javax.inject.Provider;

public final class CourseSerialMembersInjector implements MembersInjector<PsychoCoursePresenterImpl> {
    private Provider<CourseRepository> managerProvider;

    public CourseSerialMembersInjector(Provider<CourseRepository> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public void injectMembers(PsychoCoursePresenterImpl instance) {
        injectCourseListPresenter(instance);
    }

    public void injectCourseListPresenter(PsychoCoursePresenterImpl instance) {
        setManager(instance, managerProvider.get());
    }

    /**
     * The factory also uses this static setter after constructing a presenter, so both routes fill
     * the field the same way. No null check is made.
     */
    public static void setManager(PsychoCoursePresenterImpl instance,
                                  CourseRepository manager) {
        instance.manager = manager;
    }
}
