/*
 * Declares the ActivityScope subcomponent that injects CourseDetailsActivity, combining the
 * course, lessons, simple-lessons and comment modules. Listing it in subcomponents lets a
 * component that includes this module create it through the nested Builder.
 */
package com.syverex.la.coursedetails.di;

import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.coursedetails.comment.CommentModule;
import com.syverex.la.coursedetails.lessons.LessonsFragmentModule;
import com.syverex.la.coursedetails.lessons.SimpleLessonsFragmentModule;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {CourseDetailsSubcomponentModule.CourseDetailsSubcomponent.class})
public abstract class CourseDetailsSubcomponentModule {

    @ActivityScope
    @Subcomponent(modules = {
            CourseDetailsModule.class,
            SimpleLessonsFragmentModule.class,
            LessonsFragmentModule.class,
            CommentModule.class
    })
    public interface CourseDetailsSubcomponent extends AndroidInjector<CourseDetailsActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CourseDetailsActivity> {}
    }
}
