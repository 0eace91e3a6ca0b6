/*
 * Declares the contract for the schoolwork detail screen, split into a model, a presenter and a
 * view. The activity implements IView and drives an IPresenter, which passes on user actions such
 * as reload, load more, refresh and clicks. The presenter also receives success and failure
 * results for the detail and video requests, and the view renders those results as full,
 * refreshed, appended, empty or no-network states.
 */
package com.valvotro.opencourse.schoolwork.detail;

import com.valvotro.opencourse.entity.HomeworkVideoListData;
import com.valvotro.opencourse.entity.SchoolWorkDetail;
import com.valvotro.opencourse.entity.SchoolWorkDetailAssistEntity;
import com.valvotro.opencourse.ui.IBaseContract;

public interface ISchoolWorkDetailContract {

    /**
     * Request side of the contract, one method per remote call; the ids identify the homework and
     * subject being shown.
     */
    interface IModel extends IBaseContract.IBaseModel {

        void handleReqForSchoolworkDetail(String token, String schoolWorkId, String subjectId);

        void handleReqForUpdateQuestNum(String token, String schoolWorkId, String subjectId);

        void handleReqForVideo(String token, String schoolWorkId, String subjectId);

        /**
         * Unlike the other requests, the video refresh takes no token.
         */
        void handleReqForVideoRefresh(String schoolWorkId, String subjectId);

    }

    interface IPresenter extends IBaseContract.IBasePresenter {

        String getHomeWorkId();

        String getSubjectId();

        void handleOnReload();

        void handleOnLoadMore();

        void handleOnRefreshVideo();

        void handleRespForVideoRefresh(HomeworkVideoListData data);

        /**
         * The detail and video results share the same ResultObject type, so the presenter tells
         * them apart only by which callback is invoked.
         */
        void handleReqSuccessForSchoolWorkDetail(SchoolWorkDetail.ResultObject result);

        void handleReqFailedForSchoolWorkDetail(String msg);

        void handleReqSuccessForSchoolWorkVideo(SchoolWorkDetail.ResultObject result);

        void handleReqFailedForSchoolWorkVideo(String msg);

        void handleReqSuccessForUndoneQuestNum(int undoneNum);

        void initCurrentClickVideo(SchoolWorkDetail.VideoData clickItemVideoData);

        void initClickToAnswer();
    }

    /**
     * Rendering side; each method replaces or extends what the screen currently shows.
     */
    interface IView extends IBaseContract.IBaseView {

        void refreshViewForReqSuccess(SchoolWorkDetailAssistEntity.Question question, SchoolWorkDetailAssistEntity.Video video, SchoolWorkDetailAssistEntity.Content content, String report);

        void refreshViewForRefreshReqSuccess(SchoolWorkDetailAssistEntity.Video video);

        void refreshViewForLoadMoreReqSuccess(SchoolWorkDetailAssistEntity.Video video);

        void refreshViewForNoNetwork(String msg);

        void refreshViewForEmpty();

        void refreshVideo(HomeworkVideoListData data);

        void refreshViewForUnDoneQuestNum(int unDoneQuestNum);
    }
}
