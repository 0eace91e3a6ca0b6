/*
 * Declares what the live play screen's presenter does and what its view shows. Presenter covers
 * the server actions (answers, comments, commodity ids, progress, IM params), and View2 the
 * callbacks LivePlayPresenter uses to report their results. EMPTY_VIEW is a View2 whose methods do
 * nothing, used as that presenter's empty view.
 */
package com.syverex.la.livepage;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

import java.util.ArrayList;

interface LivePlayContract {
    /**
     * Every callback is empty and getMvpConnector returns null, so anything that calls this view
     * gets no effect and no connector.
     */
    View2 EMPTY_VIEW = new View2() {
        @Override public void showCount(int num) {
        }

        @Override public void showAnswerResult(String msg) {
        }

        @Override public void showCommodityResult(boolean success) {
        }

        @Override
        public void showAnswerStatus(boolean success, String msg,
                                     String questionId, int answer) {
        }

        @Override public void showCommentFailure(String result) {

        }

        @Override public MvpConnector getMvpConnector() {
            return null;
        }
    };

    interface Presenter extends BaseView {
        void cancelAnswer(String id);

        void submitAnswer(String id, int answer);


        void sendComment(String content, String lessonId);

        void recordProgress(String liveId, String lessonId, long startTime, long endTime,
                            long realTime, String uuid);

        void submitCommodityIds(ArrayList<Integer> commodityIds, ArrayList<Integer> rcIds);

        /**
         * The result reaches the view only as a viewer count through View2.showCount.
         */
        void fetchImParams(String liveId, String lessonId);
    }

    interface View2 extends BaseContract {
        void showCount(int num);

        void showAnswerResult(String result);

        /**
         * A success flag only, without the server's message.
         */
        void showCommodityResult(boolean success);
        void showAnswerStatus(boolean success, String msg,
                                     String questionId, int answer);
        void showCommentFailure(String result);
    }
}
