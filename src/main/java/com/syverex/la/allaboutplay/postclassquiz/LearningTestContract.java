/*
 * Defines the two roles of the class-test feature: a presenter that loads a lesson's questions and
 * decides which quiz to open, and a view that displays due questions or a normal or practice quiz.
 * The shared emptyView ignores every display call, so a presenter can be pointed at it when no
 * real screen should react.
 */
package com.syverex.la.allaboutplay.postclassquiz;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.valvotro.opencourse.entity.LearningTestBeforeEntity;

import java.util.List;

public interface LearningTestContract {
    /**
     * Each display method does nothing, so calls routed to this instance have no visible effect.
     */
    View2 emptyView = new View2() {
        @Override
        public void showPracticeQuiz(String lessionId) {

        }

        @Override
        public void showQuestions(List<LearningTestBeforeEntity> data) {

        }

        @Override
        public void showQuiz(String lessionId) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };

    interface Presenter extends BaseView {
        void loadQuestions(String lessonId, long timePoint, int needThirdQuestions);

        /**
         * Shows the loaded in-class questions whose time point has passed.
         */
        void checkForOnClassTests(long timePoint, String lessonId);

        /**
         * In LearningTestPresenter an isPractice of -1 means the flag is unknown and the server is
         * asked; any other value chooses the quiz directly.
         */
        void checkPostClassQuiz(int isPractice, String lessonId);
    }

    interface View2 extends BaseContract {
        void showQuestions(List<LearningTestBeforeEntity> data);

        void showQuiz(String lessonId);

        void showPracticeQuiz(String lessonId);
    }
}
