/*
 * Defines the two sides of the live chat screen. The view side lists what the presenter can show:
 * messages, questions, muting, answers, recommendations, errors and room status. The presenter
 * side takes sending text, incoming messages and entering a room by lesson id. emptyView is a
 * do-nothing view whose every method ignores its input.
 */
package com.syverex.la.livepage;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.valvotro.opencourse.entity.NoSpeakEntity;
import com.valvotro.opencourse.entity.QuestionAnswerEntity;
import com.valvotro.opencourse.entity.RecommendMsgEntity;
import com.valvotro.opencourse.entity.StartQuestionEntity;
import com.valvotro.opencourse.live.kit.IMManager;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * 这个类负责实时聊天的Model View Presenter
 */
interface LiveChatsContract {

    interface LiveChatsView extends BaseContract {
        void appendMessages(List<LiveChatInfo> messages);
        void showStartQuestion(StartQuestionEntity entity);
        void showNoSpeak(NoSpeakEntity entity);
        void showQuestionAnswer(QuestionAnswerEntity entity);
        void showRecommend(RecommendMsgEntity entity);
        void clearMessages();
        void showErrorMessage(int code, String message);
        /**
         * info may be null.
         */
        void showRoomStatus(boolean isSuccess, String errMsg, @Nullable IMInit info);
    }

    interface LiveChatsPresenter extends BaseView {
        void sendMessage(String msgText, IMManager imManager, String lessonId);
        /**
         * Takes raw instant-messaging messages, while every LiveChatsView method takes
         * LiveChatInfo, entity objects or plain values, so the presenter does the conversion.
         */
        void onNewMessages(List<TIMMessage> msgs);
        void enterRoom(String lessonId);
    }

    /**
     * Null-object view: every method does nothing and getMvpConnector returns null, so it can be
     * used wherever a LiveChatsView is required without touching the UI. Callers of
     * getMvpConnector on it must handle null.
     */
    LiveChatsView emptyView = new LiveChatsView() {
        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void appendMessages(List<LiveChatInfo> messages) {

        }

        @Override
        public void showStartQuestion(StartQuestionEntity entity) {

        }

        @Override
        public void showNoSpeak(NoSpeakEntity entity) {

        }

        @Override
        public void showQuestionAnswer(QuestionAnswerEntity entity) {

        }

        @Override
        public void showRecommend(RecommendMsgEntity rec) {

        }

        @Override
        public void clearMessages() {

        }

        @Override
        public void showErrorMessage(int code, String message) {

        }

        @Override
        public void showRoomStatus(boolean isSuccess, String errMsg, IMInit info) {

        }
    };
}
