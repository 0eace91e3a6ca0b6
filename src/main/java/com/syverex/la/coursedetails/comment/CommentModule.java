package com.syverex.la.coursedetails.comment;

import dagger.Module;

/**
 * The comment bindings of the course-details subcomponent. The comment view and presenter of the
 * course page are bound by CourseDetailsModule, so this module adds none.
 */
@Module
public abstract class CommentModule {
}
