/*
 * Defines the contract between the comment screen's view and its presenter. The presenter side
 * takes requests to load a page of comments or submit a comment with a score. The view side
 * receives callbacks for loading, the comment list with a has-next flag, summary data, submit
 * results, the empty state and load errors.
 */
package com.syverex.la.coursedetails.comment;

import com.valvotro.opencourse.entity.CourseCommentData;
import com.valvotro.opencourse.entity.CourseCommentEntity;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.kernal.mvp.MvpConnector;

import java.util.List;

/* 评论Fragment contract */
interface CommentContract2 {
    /* 评论Fragment视图层接口 */
    public interface CommentView extends BaseContract {
        /* 显示加载状态 */
        void showLoading(boolean isRefresh);

        /* 显示评论数据 */
        void showComments(List<CourseCommentEntity> list, boolean hasNext);

        /* 显示评论总体数据 */
        void showCommentData(CourseCommentData data);

        /* 显示提交评论结果 */
        void showSubmitResult(boolean success, String msg, int commenId);

        /* 显示评论为空 */
        void showEmptyState();

        /* 显示加载失败 */
        void showLoadError();
    }

    /* 评论Fragment Presenter层接口 */
    public interface CommentPresenter extends BaseView {
        /* 评论接口 */
        void loadComments(String subjectID, int page);

        /*
        * 提交评论
        * @param subjectId:课程ID
        * @param comment:评论内容
        * @param score:评分
        * */
        void submitComment(String subjectId, String comment, int score);
    }

    /**
     * Every callback body is empty, so calls made on this instance have no effect.
     */
    public static final CommentView EMPTY_VIEW = new CommentView() {
        @Override
        public MvpConnector getMvpConnector() {
            // Code that reads the connector from this view gets null and must handle it.
            return null;
        }

        @Override
        public void showLoading(boolean isRefresh) {

        }

        @Override
        public void showComments(List<CourseCommentEntity> list, boolean hasNext) {

        }

        @Override
        public void showCommentData(CourseCommentData data) {

        }

        @Override
        public void showSubmitResult(boolean success, String msg, int commenId) {

        }

        @Override
        public void showEmptyState() {

        }

        @Override
        public void showLoadError() {

        }
    };
}
