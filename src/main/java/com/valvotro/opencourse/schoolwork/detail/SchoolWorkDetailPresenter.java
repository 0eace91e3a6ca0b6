/*
 * Drives the homework detail screen: it reads the homework id from the launch intent, requests the
 * detail on create, and turns the result into question, video and content objects for the view.
 * Video list paging tracks pageIndex, increments it before a load-more and steps it back on
 * failure, so a retry asks for the same page again. The last detail result is kept so the
 * homework, subject and student ids can be read later. On resume, progress is refreshed only if a
 * video was clicked, and the unanswered count only if the user went to answer.
 */
package com.valvotro.opencourse.schoolwork.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valvotro.opencourse.entity.HomeworkVideoListData;
import com.valvotro.opencourse.entity.SchoolWorkDetail;
import com.valvotro.opencourse.entity.SchoolWorkDetail.VideoData;
import com.valvotro.opencourse.entity.SchoolWorkDetailAssistEntity;
import com.valvotro.opencourse.entity.SchoolWorkVideoStatus;

import java.util.List;

public class SchoolWorkDetailPresenter implements ISchoolWorkDetailContract.IPresenter {
    /**
     * Replaced by the intent extra, which is null if the extra is absent.
     */
    private String mSchoolworkId = "";
    /**
     * One-based page of the video list last requested.
     */
    private int pageIndex = 1;
    private boolean isToAnswer = false;//标识用户是否点击进入做题

    private ISchoolWorkDetailContract.IView mView;
    private ISchoolWorkDetailContract.IModel mBiz;

    private VideoData mVideo;//用于刷新Video播放进度
    /**
     * Last non-null detail result, read by the id getters.
     */
    private SchoolWorkDetail.ResultObject mBackupsData;

    public SchoolWorkDetailPresenter(ISchoolWorkDetailContract.IView view) {
        mView = view;
        mBiz = new SchoolWorkDetailModel(this);
    }

    @Override
    public void handleOnCreate(Intent intent, Bundle savedInstanceState) {
        initIntent(intent);
        startReq();
    }

    @Override
    public void handleOnResume() {
        refreshVideoStatus();
        handleOnUpdateQuestNum();//更新做题信息
    }

    @Override
    public void handleOnReload() {
        // After a failed load-more, pageIndex was stepped back, so handleOnLoadMore asks for the
        // failed page again: a failure on page 3 leaves 2, and reload requests 3.
        if (pageIndex == 1) {
            startReq();
        } else {
            handleOnLoadMore();
        }
    }

    @Override
    public void handleOnRefreshVideo() {
        // Reset before the request so the success handler sees page 1 and replaces the list.
        pageIndex = 1;
        mBiz.handleReqForVideo(mSchoolworkId, String.valueOf(pageIndex), "10");
    }

    @Override
    public void handleOnLoadMore() {
        // Pre-increment: from page 2 this requests page 3, and pageIndex stays 3 unless the
        // request fails.
        mBiz.handleReqForVideo(mSchoolworkId, String.valueOf(++pageIndex), "10");
    }

    @Override
    public void handleOnDestroy() {

    }

    //学案 视频 视频列表 跳转url
    @Override
    public void handleReqSuccessForSchoolWorkDetail(SchoolWorkDetail.ResultObject ro) {

        // A null result shows the empty state and keeps the previously stored mBackupsData.
        if (ro == null) {
            mView.refreshViewForEmpty();
        } else {
            mBackupsData = ro;

            SchoolWorkDetailAssistEntity.Question question = formatQuestion(ro);
            SchoolWorkDetailAssistEntity.Video video = formatVideo(ro);
            SchoolWorkDetailAssistEntity.Content content = formatContent(ro);

            // question is null when there are no questions, and video is null when there are no
            // lessons.
            mView.refreshViewForReqSuccess(question, video, content, ro.homeworkReportUrl);
        }
    }

    @Override
    public void handleReqFailedForSchoolWorkDetail(String msg) {
        mView.refreshViewForNoNetwork(msg);
    }

    @Override
    public void handleReqSuccessForSchoolWorkVideo(SchoolWorkDetail.ResultObject ro) {
        if (ro == null) {
            mView.refreshViewForNoNetwork("");
            // A null result is treated like a failure: step back one page, but never below 1.
            pageIndex = 1 < pageIndex ? pageIndex - 1 : pageIndex;
        } else {
            SchoolWorkDetailAssistEntity.Video videoList = formatVideo(ro);

            // pageIndex still holds the requested page, so page 1 replaces the list and later
            // pages append.
            if (pageIndex == 1) {
                mView.refreshViewForRefreshReqSuccess(videoList);
            } else {
                mView.refreshViewForLoadMoreReqSuccess(videoList);
            }
        }
    }

    @Override
    public void handleReqFailedForSchoolWorkVideo(String msg) {
        pageIndex = 1 < pageIndex ? pageIndex - 1 : pageIndex;
        mView.refreshViewForNoNetwork(msg);
    }

    @Override
    public void initCurrentClickVideo(VideoData video) {
        // Remembered so the next resume refreshes progress once.
        mVideo = video;
    }

    @Override
    public void handleRespForVideoRefresh(HomeworkVideoListData result) {
        if (result != null) {
            // Converts the value from seconds to whole minutes before display.
            result.totalSchedule = formatTimeToMin(result.totalSchedule);
            mView.refreshVideo(result);
        }
    }

    private SchoolWorkVideoStatus.ResultObject formatVideo(SchoolWorkVideoStatus.ResultObject video) {
        // Converts totalSchedule in place and returns the same object.
        video.totalSchedule = formatTimeToMin(video.totalSchedule);

        return video;
    }

    private SchoolWorkDetailAssistEntity.Content formatContent(SchoolWorkDetail.ResultObject ro) {
        return new SchoolWorkDetailAssistEntity.Content(
                ro.subjectName,
                ro.subjectId,
                ro.title,
                ro.description,
                ro.endTime,
                ro.currentTime);
    }

    private SchoolWorkDetailAssistEntity.Video formatVideo(SchoolWorkDetail.ResultObject ro) {
        List<VideoData> list = ro.lessonDetailList;
        // Counts as the last page when totalPages is missing, "0", or equal to the current page,
        // e.g. pageIndex 3 with totalPages "3".
        boolean isLastPage = TextUtils.isEmpty(ro.totalPages) ||
                TextUtils.equals("0", ro.totalPages) ||
                TextUtils.equals(String.valueOf(pageIndex), ro.totalPages);

        // Returns before any conversion, so ro's durations are left untouched when there are no
        // lessons.
        if (list == null || list.isEmpty()) {
            return null;
        }

        // Overwrites ro's fields; for the detail request ro is also mBackupsData, so the stored
        // copy holds minutes afterwards.
        ro.totalLessonDuration = formatTimeToMin(ro.totalLessonDuration);
        ro.totalSchedule = formatTimeToMin(ro.totalSchedule);

        return new SchoolWorkDetailAssistEntity.Video(isLastPage, list, ro.totalLessonDuration, ro.totalSchedule);
    }

    /**
     * Integer division truncates: "125" gives "2", "59" gives "0"; empty, "0" or non-numeric input
     * gives "0".
     */
    private String formatTimeToMin(String time) {
        String min = "0";

        if (TextUtils.isEmpty(time) || TextUtils.equals("0", time)) {
            return min;
        }

        try {
            int sec = Integer.parseInt(time);

            min = String.valueOf(sec / 60);
        } catch (NumberFormatException e) {
            min = "0";
        }

        return min;
    }

    private SchoolWorkDetailAssistEntity.Question
    formatQuestion(SchoolWorkDetail.ResultObject ro) {
        SchoolWorkDetailAssistEntity.Question question;

        // The question section exists only when totalQuestion is non-empty and not "0".
        if (!TextUtils.isEmpty(ro.totalQuestion) && !"0".equals(ro.totalQuestion)) {
            String totalQuest = TextUtils.isEmpty(ro.totalQuestion) ? "0" : ro.totalQuestion;
            // A missing completed-student count defaults to "0".
            String totalStu = TextUtils.isEmpty(ro.totalCompleteStudent) ? "0" : ro.totalCompleteStudent;

            question = new SchoolWorkDetailAssistEntity.Question(
                    totalQuest,
                    totalStu,
                    ro.toAnswerUrl,
                    ro.toOverviewUrl,
                    ro.endTime,
                    ro.currentTime,
                    ro.version);
        } else {
            question = null;
        }

        return question;
    }

    private void startReq() {
        pageIndex = 1;
        // Uses the same fixed page size of "10" as video paging.
        mBiz.handleReqForSchoolworkDetail(mSchoolworkId, String.valueOf(pageIndex), "10");
    }

    private void initIntent(Intent intent) {
        if (intent != null) {
            mSchoolworkId = intent.getStringExtra("tag_schoolwork_id");
        }
    }

    private void refreshVideoStatus() {
        String studentId = getStudentId();

        // Nothing is requested until a video has been clicked and the detail has supplied a
        // student id; mVideo is kept in that case so a later resume can still try.
        if (mVideo == null || TextUtils.isEmpty(studentId)) {
            return;
        }

        mBiz.handleReqForVideoRefresh(studentId, mSchoolworkId);
        // Cleared so each click leads to at most one refresh.
        mVideo = null;
    }

    @Override
    public String getHomeWorkId() {
        // Returns "" when the detail is not loaded yet or has no id.
        if (mBackupsData != null) {
            String id = mBackupsData.id;

            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        }
        return "";
    }

    @Override
    public String getSubjectId() {
        if (mBackupsData != null) {
            String subjectId = mBackupsData.subjectId;

            if (!TextUtils.isEmpty(subjectId)) {
                return subjectId;
            }
        }
        return "";
    }

    private void handleOnUpdateQuestNum() {
        // Set by initClickToAnswer and reset here, so an ordinary resume does not request the
        // count again.
        if (isToAnswer) {
            mBiz.handleReqForUpdateQuestNum(getHomeWorkId(), getSubjectId(), "");
            isToAnswer = false;
        }
    }

    @Override
    public void handleReqSuccessForUndoneQuestNum(int num) {
        mView.refreshViewForUnDoneQuestNum(num);
    }

    @Override
    public void initClickToAnswer() {
        isToAnswer = true;
    }

    private String getStudentId() {
        if (mBackupsData != null) {
            String studentId = mBackupsData.homeworkStudentId;

            if (!TextUtils.isEmpty(studentId)) {
                return studentId;
            }
        }
        return "";
    }
}
