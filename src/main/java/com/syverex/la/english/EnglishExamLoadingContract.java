/*
 * Declares the roles for the English exam loading screen. The view reports preparation, messages,
 * a progress value, start, finish and a countdown, on top of its loading and error hooks. The
 * presenter starts and finishes the exam, plays audio from a source string with a SourceFactory,
 * and handles a result delivered as a JsEventCallback. EMPTY_VIEW is a view that does nothing.
 */
package com.syverex.la.english;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.h5.player.SourceFactory;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.module.h5.base.JsEventCallback;

public interface EnglishExamLoadingContract {

    interface EnglishExamLoadingView extends BaseContract, LoadingView2 {

        void showPrepared();

        void showMessage(String content);

        void showProgress(int progress);

        void showStart();

        void showFinish();

        void showCountdown();
    }

    interface EnglishExamLoadingPresenterContract extends BaseView {

        void startExam();

        /**
         * The SourceFactory is passed along with the source string, so the caller supplies both
         * the address and the factory used for it.
         */
        void playAudio(String src, SourceFactory sourceFactory);

        /**
         * The result arrives as a JsEventCallback, not as a value, so the presenter decides when
         * and what to report back through it.
         */
        void handleResult(JsEventCallback resultCallback);

        void finishExam();
    }

    /**
     * Every method ignores its arguments, and getMvpConnector returns null.
     */
    EnglishExamLoadingView EMPTY_VIEW = new EnglishExamLoadingView() {
        @Override
        public void showPrepared() {

        }

        @Override
        public void showMessage(String content) {

        }

        @Override
        public void showProgress(int progress) {

        }

        @Override
        public void showStart() {

        }

        @Override
        public void showFinish() {

        }

        @Override
        public void showCountdown() {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(AboveAction pAboveAction) {

        }

        @Override
        public void showErrorScene(String errorCode, Object eI, boolean show) {

        }

        @Override
        public void showLoading(@Nullable String title, boolean myFirst) {

        }

        @Override
        public void dismissLoading(boolean myFirst) {

        }

        @Override
        public void clearAbove() {

        }
    };
}
