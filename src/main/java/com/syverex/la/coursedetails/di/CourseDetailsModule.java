/*
 * Binds the course-details contracts to concrete objects for the activity subcomponent: the two
 * presenter interfaces to CourseDetailsPresenter and CommentPresenter, and three view interfaces
 * all to the same CourseDetailsActivity. Each provider method is ActivityScope, so within one
 * subcomponent a request for a binding returns the same object. The play-activity bindings from
 * AllAboutPlayModule.PlayActivityModule come in as well.
 */
package com.syverex.la.coursedetails.di;

import com.syverex.la.allaboutplay.AllAboutPlayModule;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.coursedetails.CourseDetailsContract;
import com.syverex.la.coursedetails.CourseDetailsPresenter;
import com.syverex.la.coursedetails.comment.CommentContract;
import com.syverex.la.coursedetails.comment.CommentPresenter;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module(includes = AllAboutPlayModule.PlayActivityModule.class)
public class CourseDetailsModule {

    @ActivityScope
    @Provides
    public CourseDetailsContract.Presenter provideCoursePresenter(CourseDetailsPresenter presenter){
        return presenter;
    }

    @ActivityScope
    @Provides
    public CourseDetailsContract.View2 provideActivityView(CourseDetailsActivity presentActivity){
        return presentActivity;
    }

    @ActivityScope
    @Provides
    public CommentContract.Presenter provideCommentPresenter(CommentPresenter presenter){
        return presenter;
    }

    /**
     * The activity also serves as the learning-test view, so calls made on that view reach
     * CourseDetailsActivity.
     */
    @ActivityScope
    @Provides
    public LearningTestContract.View2 provideTrainerView(CourseDetailsActivity activity){
        return activity;
    }

    @ActivityScope
    @Provides
    public CommentContract.View2 provideCommentView(CourseDetailsActivity activity){
        return activity;
    }
}
