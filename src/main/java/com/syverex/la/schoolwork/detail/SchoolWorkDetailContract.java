/*
 * Declares the view and presenter interfaces of the homework detail screen and a no-op view. The
 * view receives each content section (content, gem task, listener, paper, precise training,
 * question, video, teacher comment) one at a time, or all of them together through bindAll. It
 * also receives load-state callbacks and requests to open the report, listener entry, paper or
 * question homework. The presenter receives the screen's user events, list clicks, retries and
 * resume, loads the paper, builds the above-action task and exposes the current content. EMPTY
 * implements every view method as a no-op.
 */
package com.syverex.la.schoolwork.detail;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.valvotro.opencourse.entity.SchoolWorkDetailAssistEntity;

public interface SchoolWorkDetailContract {
    /**
     * Also extends BaseContract and LoadingView2, which supply the loading, error-scene,
     * above-action and connector methods that EMPTY overrides.
     */
    interface SchoolWorkDetailView extends BaseContract, LoadingView2 {
        void onRefreshComplete();

        void bindContent(SchoolWorkDetailAssistEntity.Content entity);

        void bindGemTask(SchoolWorkDetailAssistEntity.GemTask entity);

        void bindListener(SchoolWorkDetailAssistEntity.Listener entity);

        void bindPaper(SchoolWorkDetailAssistEntity.Paper entity);

        void bindPreciseTraining(SchoolWorkDetailAssistEntity.PreciseTraining entity);

        void bindQuestion(SchoolWorkDetailAssistEntity.Question entity);

        /**
         * All eight sections arrive in one call, in the same order as the single-section bind
         * methods plus video and teacher comment.
         */
        void bindAll(SchoolWorkDetailAssistEntity.Question questionEntity,
                     SchoolWorkDetailAssistEntity.Listener listener,
                     SchoolWorkDetailAssistEntity.Video video,
                     SchoolWorkDetailAssistEntity.Content contentEntity,
                     SchoolWorkDetailAssistEntity.Paper paperEntity,
                     SchoolWorkDetailAssistEntity.PreciseTraining preciseTrainingEntity,
                     SchoolWorkDetailAssistEntity.GemTask gemTaskEntity,
                     SchoolWorkDetailAssistEntity.TeacherComment teacherComment
        );

        void bindTeacherComment(SchoolWorkDetailAssistEntity.TeacherComment entity);
        void onVideoLoaded(SchoolWorkDetailAssistEntity.Video entity);

        void onLoadError(String desc);

        void onVisibilityChanged(boolean isCurrentUser);
        /**
         * Receives the adapter, clicked view and position of a list click, plus a flag that marks
         * the click as a makeup one.
         */
        void onVideoItemClick(boolean makeup, BaseQuickAdapter adapter, View view, int position);

        void onLoadEnd();

        void openReport(SchoolWorkDetailAssistEntity.Content content);

        void openListenerEntry(SchoolWorkDetailAssistEntity.Listener listener);

        void openPaperHomework(SchoolWorkDetailAssistEntity.Paper paperData);

        void openQuestionHomework(SchoolWorkDetailAssistEntity.Question question);

        /**
         * This exists alongside onLoadError, which carries a description, and it takes no
         * arguments.
         */
        void onLoadFail();
    }

    /**
     * The presenter type extends BaseView, while the view type extends BaseContract.
     */
    interface SchoolWorkDetailPresenter extends BaseView{
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onSubmit();

        void onRetry();

        void onBackPressed();

        void onResume2();

        void loadPaper();

        /**
         * Returns a TaskBuilder for the above action. silent is passed through to the
         * presenter's implementation.
         */
        TaskBuilder buildAboveAction(boolean silent);

        /**
         * Returns the content section the presenter currently holds, and the view's openReport
         * takes the same type.
         */
        SchoolWorkDetailAssistEntity.Content getCurrentContent();
    }

    SchoolWorkDetailView EMPTY = new SchoolWorkDetailView() {
        @Override
        public void onRefreshComplete() {

        }

        @Override
        public void bindContent(SchoolWorkDetailAssistEntity.Content entity) {

        }

        @Override
        public void bindGemTask(SchoolWorkDetailAssistEntity.GemTask entity) {

        }

        @Override
        public void bindListener(SchoolWorkDetailAssistEntity.Listener entity) {

        }

        @Override
        public void bindPaper(SchoolWorkDetailAssistEntity.Paper entity) {

        }

        @Override
        public void bindPreciseTraining(SchoolWorkDetailAssistEntity.PreciseTraining entity) {

        }

        @Override
        public void bindQuestion(SchoolWorkDetailAssistEntity.Question entity) {

        }

        @Override
        public void bindAll(SchoolWorkDetailAssistEntity.Question questionEntity, SchoolWorkDetailAssistEntity.Listener listener, SchoolWorkDetailAssistEntity.Video video, SchoolWorkDetailAssistEntity.Content contentEntity, SchoolWorkDetailAssistEntity.Paper paperEntity, SchoolWorkDetailAssistEntity.PreciseTraining preciseTrainingEntity, SchoolWorkDetailAssistEntity.GemTask gemTaskEntity, SchoolWorkDetailAssistEntity.TeacherComment teacherComment) {

        }

        @Override
        public void bindTeacherComment(SchoolWorkDetailAssistEntity.TeacherComment entity) {

        }

        @Override
        public void onVideoLoaded(SchoolWorkDetailAssistEntity.Video entity) {

        }

        @Override
        public void onLoadError(String desc) {

        }

        @Override
        public void onVisibilityChanged(boolean isCurrentUser) {

        }

        @Override
        public void onVideoItemClick(boolean makeup, BaseQuickAdapter adapter, View view, int position) {

        }

        @Override
        public void onLoadEnd() {

        }

        @Override
        public void openReport(SchoolWorkDetailAssistEntity.Content content) {

        }

        @Override
        public void openListenerEntry(SchoolWorkDetailAssistEntity.Listener listener) {

        }

        @Override
        public void openPaperHomework(SchoolWorkDetailAssistEntity.Paper paperData) {

        }

        @Override
        public void openQuestionHomework(SchoolWorkDetailAssistEntity.Question question) {

        }

        @Override
        public void onLoadFail() {

        }

        // setAboveAction, clearAbove, dismissLoading and showLoading come from the parent types
        // and are ignored here as well.
        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void dismissLoading(boolean cancel) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            // Returns null instead of a connector, so code reaching the connector through EMPTY
            // must handle null.
            return null;
        }

        @Override
        public void showLoading(@Nullable String msg, boolean cancel) {

        }

        // Error scenes are dropped as well, including their retry flag and tag.
        @Override
        public void showErrorScene(String msg, Object tag, boolean canRetry) {

        }
    };
}
