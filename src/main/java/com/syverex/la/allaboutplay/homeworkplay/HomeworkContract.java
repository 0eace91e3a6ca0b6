package com.syverex.la.allaboutplay.homeworkplay;

import com.syverex.la.coursedetails.lessons.LessonsWrapper;
import com.syverex.la.framework.base.BaseContract;

import java.util.List;

/**
 * The homework play screen: the videos of one homework, loaded for its playlist.
 */
public interface HomeworkContract {

    interface View2 extends BaseContract {
        /** The homework's videos, in the order the homework gives them. */
        void showHomeworkVideos(List<LessonsWrapper.Lesson> videos);
    }

    interface Presenter {
        void loadHomeworkVideos(String homeworkId);
    }
}
