/*
 * Fills the injected fields of the course-list fragment. The shared base-fragment setter gets a
 * fragment dispatching injector first, and the fragment's presenter field gets a presenter second.
 * Each injectMembers call reads both providers once.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list.serial;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import javax.inject.Provider;

/**
 * 心理分析课程列表fragment 的成员注入
 */
public final class PsychoCourseListFragmentMembersInjector implements MembersInjector<PsychoCourseListFragment> {
    private Provider<PsychoCourseListContract.CoursePresenter> presenterProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider;

    public PsychoCourseListFragmentMembersInjector(Provider<PsychoCourseListContract.CoursePresenter> presenterProvider,
                                                   Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider) {
        this.presenterProvider = presenterProvider;
        this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    }

    @Override
    public void injectMembers(PsychoCourseListFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(PsychoCourseListFragment instance) {
        // The base-class field is set before the presenter. Both are assigned before this method
        // returns.
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, dispatchingInjectorProvider.get());
        setPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so a caller that already holds a presenter can set the field without any provider.
     * It writes the package-visible field directly and makes no null check, so passing null leaves
     * the field null.
     */
    public static void setPresenter(PsychoCourseListFragment instance, PsychoCourseListContract.CoursePresenter presenter) {
        instance.presenter = presenter;
    }

}
