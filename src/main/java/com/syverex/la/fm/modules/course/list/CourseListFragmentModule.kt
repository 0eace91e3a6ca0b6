/*
 * Fragment-scoped Dagger bindings for a course list. The fragment serves as the view,
 * GrowCourseListPresenter as the presenter, and the fragment's category id as the qualified
 * String.
 */
package com.syverex.la.fm.modules.course.list

import com.syverex.la.kernal.dagger.annotation.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class CourseListFragmentModule  {

    @Provides
    @FragmentScope
    fun provideView(fragment: FMCourseListFragment): CourseListContract.View2{
        return fragment
    }

    @Provides
    @FragmentScope
    fun providePresenter(presenter:GrowCourseListPresenter):CourseListContract.Presenter{
        return presenter
    }

    @Provides
    @CourseCategoryId
    @FragmentScope
    fun provideCategoryId(fragment: FMCourseListFragment): String{
        return fragment.categoryId
    }

}
