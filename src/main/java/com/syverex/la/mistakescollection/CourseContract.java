package com.syverex.la.mistakescollection;

import java.util.List;

/**
 * The subject pages of the mistakes collection: what MistakesCourseListActivity shows and what it
 * asks its presenter for.
 */
public interface CourseContract {

    interface CourseView {
        void showEmptyOrLoaded();

        void showCourses(List<MistakesCourseEntity> courses);

        void showLoadError();
    }

    interface CoursePresenter {
        void loadCourses();
    }
}
