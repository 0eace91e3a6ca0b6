/*
 * Defines the two sides of the training detail screen. View2 is what the presenter drives: loading
 * and error state, showing the loaded entity, launching the audio or video player, and closing.
 * Presenter is what the screen calls on load and on clicks. EMPTY_VIEW is a View2 whose methods do
 * nothing, and the presenter hands it out through getEmptyView.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.detail;

import android.support.annotation.Nullable;

import com.syverex.la.coursedetails.lessons.LessonsWrapper;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

public interface PsyTrainingDetailContract {
    interface View2 extends BaseContract, LoadingView2 {
        void close();

        void showDetail(PsyTrainingDetailEntity detail);

        /**
         * All ids arrive as strings already converted by the presenter; trainingType is a fixed
         * code chosen by the caller and passed through unchanged.
         */
        void openAudioPlayer(String trainingId, String trainingImg, String trainingContent, String dResourceId, String courseId, String lessonId, String trainingType);

        void openVideoPlayer(String courseId, String trainingId, List<LessonsWrapper.Lesson> lessons, String courseTitle, int currentPlayingLessonIndex, int freePlayCountIfNoBought, boolean isCheckTrainFinish, String fromSign);
    }

    interface Presenter extends BaseView {
        void goBack();

        void playVideo();

        void playAudio();

        /**
         * The activity wraps the returned action as its retry listener, so the same load can run
         * again after an error.
         */
        AboveAction createLoadTask();
    }

    View2 EMPTY_VIEW = new View2() {
        @Override
        public void showDetail(PsyTrainingDetailEntity detail) {

        }

        @Override
        public void openAudioPlayer(String trainingId, String trainingImg, String trainingContent, String dResourceId, String courseId, String lessonId, String trainingType) {

        }

        @Override
        public void openVideoPlayer(String courseId, String trainingId, List<LessonsWrapper.Lesson> lessons, String courseTitle, int currentPlayingLessonIndex, int freePlayCountIfNoBought, boolean isCheckTrainFinish, String fromSign) {

        }

        @Override
        public void showLoading(@Nullable String hint, boolean isFstTime) {

        }

        @Override
        public void dismissLoading(boolean isFstTime) {

        }

        @Override
        public void showErrorScene(String msg, Object errorData, boolean isFstTime) {

        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public MvpConnector getMvpConnector() {
            // Returns null instead of a connector, so anything that asks the empty view for its
            // MvpConnector gets none.
            return null;
        }

        @Override
        public void close() {

        }
    };
}
