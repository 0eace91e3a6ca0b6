/*
 * Builds a course-list presenter for Dagger. The view from cProvider goes into the constructor.
 * The repository from managerProvider is then written into the presenter's manager field through
 * the members injector's static setter. Both get() and createInstance() produce a new presenter on
 * every call.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list.serial;

import dagger.internal.Factory;

import com.syverex.la.psychologicalanalyze.modules.course.list.CourseRepository;

import javax.inject.Provider;

public final class CourseSerialFactory implements Factory<PsychoCoursePresenterImpl> {
    private final Provider<PsychoCourseListContract.PsychoCourseListView> cProvider;
    private final Provider<CourseRepository> managerProvider;

    public CourseSerialFactory(Provider<PsychoCourseListContract.PsychoCourseListView> cProvider,
           Provider<CourseRepository> managerProvider) {

        this.cProvider = cProvider;
        this.managerProvider = managerProvider;
    }

    @Override public PsychoCoursePresenterImpl get() {
        return createInstance();
    }

    public PsychoCoursePresenterImpl createInstance() {
        PsychoCoursePresenterImpl instance = new PsychoCoursePresenterImpl(cProvider.get());
        // The manager is assigned only after construction, so the presenter's constructor cannot
        // use it yet.
        CourseSerialMembersInjector.setManager(instance, managerProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the two providers. It reads neither one until get() is called.
     */
    public static Factory<PsychoCoursePresenterImpl> create(Provider<PsychoCourseListContract.PsychoCourseListView> cProvider,
                                                            Provider<CourseRepository> managerProvider) {
        return new CourseSerialFactory(cProvider, managerProvider);
    }
}
