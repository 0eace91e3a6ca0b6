/*
 * Drives the schoolwork detail screen: it reads the schoolwork id from the input bundle, fetches
 * detail pages through the injected repository on background tasks, and turns each response into
 * per-section models (question, listener, video, content, paper, precise training, gem task,
 * teacher comment) that it binds to the view. fetchDetail is the single path for every load: a
 * refresh asks for page 1 and rebuilds every section, a load-more asks for pageIndex + 1 and only
 * appends video, and a silent refresh rebinds sections without loading UI or paging changes. The
 * cached section models also back the click handlers.
 */
package com.syverex.la.schoolwork.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SchoolWorkDetail;
import com.valvotro.opencourse.entity.SchoolWorkDetailAssistEntity;

import javax.inject.Inject;

public class SchoolWorkDetailPresenter extends BasePresenter2 implements SchoolWorkDetailContract.SchoolWorkDetailPresenter {


    @Override
    protected EmptyView getEmptyView() {
        // Delegates to the protected provideEmptyView, which returns
        // SchoolWorkDetailContract.EMPTY unless overridden.
        return provideEmptyView();
    }

    @Inject
    SchoolWorkDetailRepository schoolWorkDetailManager;

    /**
     * True after any non-silent success; while false, non-silent requests show the loading UI, and
     * a failed refresh sets it back to false so the next attempt shows loading again.
     */
    private boolean hasLoaded = false;
    /**
     * Stays empty when the input bundle lacks the id key, and is sent unchanged to the repository
     * on every fetch.
     */
    private String schoolWorkId = "";
    /**
     * Last video page loaded; reset to 1 on refresh and advanced only when a load-more returns
     * video, so the next load-more asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    /**
     * One-based page of the response being handled, used when judging the last page.
     */
    private int responsePage = 1;

    /**
     * Cached section models from the latest response; each is null when its builder found nothing
     * to show, and the handlers below skip null ones.
     */
    private SchoolWorkDetailAssistEntity.Question question;
    private SchoolWorkDetailAssistEntity.Listener listener;
    private SchoolWorkDetailAssistEntity.Video video;
    private SchoolWorkDetailAssistEntity.Content content;
    private SchoolWorkDetailAssistEntity.Paper paper;
    private SchoolWorkDetailAssistEntity.PreciseTraining preciseTraining;
    private SchoolWorkDetailAssistEntity.GemTask gemTask;
    private SchoolWorkDetailAssistEntity.TeacherComment teacherComment;

    /**
     * Lets the score notice be flagged on only the first non-null refreshed question in this
     * presenter's lifetime.
     */
    private boolean shouldShowScoreNotify = true;

    @Inject
    public SchoolWorkDetailPresenter(SchoolWorkDetailContract.SchoolWorkDetailView view) {
        super(view);
    }

    @Override
    public void onViewCreate(Bundle saveInstanceState, Bundle inputParams) {
        super.onViewCreate(saveInstanceState, inputParams);
        if (inputParams != null) {
            // The id is read once here; all later fetches reuse it.
            if (inputParams.containsKey("tag_schoolwork_id")) {
                schoolWorkId = inputParams.getString("tag_schoolwork_id");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // content becomes non-null only after a response with data, so a resume before the first
        // successful load triggers nothing.
        if (content != null) {
            // 已有详情数据时静默刷新
            buildAboveAction(true);
        }
    }

    @Override
    public void loadPaper() {
        // Load-more: asks for page pageIndex + 1 with the loading UI allowed.
        fetchDetail(false, false);
    }

    @Override
    public TaskBuilder buildAboveAction(final boolean silent) {
        // Refresh of page 1; silent decides whether loading, error and paging state are touched.
        return fetchDetail(true, silent);
    }

    private TaskBuilder fetchDetail(final boolean refresh, final boolean silent) {
        // The callback runs fetchPage in the background, and its other methods react to the result
        // on the view.
        return submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return fetchPage();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                super.onBeforeCall(aboveAction);
                // Loading is shown only before the first non-silent success, so later load-mores
                // and refreshes update without a loading screen.
                if (!hasLoaded && !silent) {
                    ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).showLoading("", isEmpty);
                }
            }

            @Override
            protected void onFinishCall(@NonNull HttpResponse3 response) {
                // Loading is dismissed after every call, silent ones included.
                super.onFinishCall(response);
                ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).dismissLoading(isEmpty);
            }

            public HttpResponse3<SchoolWorkDetail.ResultObject> fetchPage() {
                // Example: a refresh always asks for page 1; a load-more with pageIndex 2 asks for
                // page 3, with ten items per page.
                int page = 1;
                if (!refresh) {
                    page = pageIndex + 1;
                }
                return schoolWorkDetailManager.fetchQuestionHomeworkDetail(schoolWorkId, page, "10");
            }

            @Override
            public void onFailure(HttpResponse3 response) {
                // Silent failures change no UI; only the base handler runs.
                if (!silent) {
                    ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).onVisibilityChanged(refresh);
                    if (refresh) {
                        hasLoaded = false;
                        // A refresh failure whose data string equals a fixed code shows the
                        // "scene_revoked" error scene; any other refresh failure shows the
                        // response message.
                        if (response.data() != null && TextUtils.equals(response.data().toString(), "5603004")) {
                            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).showErrorScene("scene_revoked", null, isEmpty);
                        } else {
                            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).onLoadError(response.msg());
                        }
                    } else {
                        ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).onLoadFail();
                    }
                }
                super.onFailure(response);
            }

            @Override
            public void onSuccess(HttpResponse3 result) {
                super.onSuccess(result);
                // The silent path rebinds each section one by one and leaves video, pageIndex,
                // hasLoaded, responsePage and the score notice flag untouched, so the video list
                // already shown stays as it is.
                if (silent) {
                    if (result != null) {
                        SchoolWorkDetail.ResultObject obj = (SchoolWorkDetail.ResultObject) result.data();
                        if (obj != null) {
                            question = buildQuestion(obj);
                            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).bindQuestion(question);
                            listener = buildListener(obj);
                            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).bindListener(listener);
                            content = buildContent(obj);
                            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).bindContent(content);
                            paper = buildPaper(obj);
                            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).bindPaper(paper);
                            preciseTraining = buildPreciseTraining(obj);
                            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).bindPreciseTraining(preciseTraining);
                            gemTask = buildGemTask(obj);
                            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).bindGemTask(gemTask);
                            teacherComment = buildTeacherComment(obj);
                            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).bindTeacherComment(teacherComment);
                        }
                    }
                } else {
                    // Any non-silent success counts as loaded, even one that carries no data.
                    hasLoaded = true;

                    SchoolWorkDetail.ResultObject obj = (SchoolWorkDetail.ResultObject) result.data();

                    ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).onVisibilityChanged(refresh && obj == null);
                    if (obj == null) {
                        if (refresh) {
                            pageIndex = 1;
                            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).onRefreshComplete();
                        } else {
                            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).onLoadEnd();
                        }
                        // Runs after both the refresh and the load-more branch whenever the data
                        // is null.
                        showErrorScene("no_data", null);
                    } else {
                        // Must be set before buildVideo, which compares it with totalPages to
                        // decide lastPage. Example: a load-more with pageIndex 2 sets responsePage
                        // to 3.
                        responsePage = refresh ? 1 : pageIndex + 1;
                        // Built once per response, because buildVideo converts the duration fields
                        // of obj in place.
                        SchoolWorkDetailAssistEntity.Video video = buildVideo(obj);
                        if (refresh) {
                            question = buildQuestion(obj);
                            // The flag is cleared after its first use, so later refreshes build
                            // questions without the score notice.
                            if (shouldShowScoreNotify && question != null) {
                                question.isNeedShowScoreNotify = shouldShowScoreNotify;
                                shouldShowScoreNotify = false;
                            }
                            listener = buildListener(obj);
                            SchoolWorkDetailPresenter.this.video = video;
                            content = buildContent(obj);
                            paper = buildPaper(obj);
                            preciseTraining = buildPreciseTraining(obj);
                            gemTask = buildGemTask(obj);
                            teacherComment = buildTeacherComment(obj);
                            // A refresh restarts paging, however far the previous list had gone.
                            pageIndex = 1;
                            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).bindAll(question, listener, video, content, paper, preciseTraining, gemTask, teacherComment);
                        } else {
                            // A load-more page without lessons ends paging and leaves pageIndex as
                            // it was, so a later load-more asks for the same page again.
                            if (video == null) {
                                ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).onLoadEnd();
                            } else {
                                pageIndex++;
                                SchoolWorkDetailPresenter.this.video = video;
                                ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).onVideoLoaded(video);
                            }
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onSubmit() {
        // This and the handlers below forward a cached section to the view and do nothing while
        // that section is null, as before the first load or when the response lacked that part.
        if (question != null) {
            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).openQuestionHomework(question);
        }
    }

    @Override
    public void onRetry() {
        if (listener != null) {
            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).openListenerEntry(listener);
        }
    }

    @Override
    public void onBackPressed() {
        if (content != null) {
            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).openReport(content);
        }
    }

    @Override
    public void onResume2() {
        if (paper != null) {
            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).openPaperHomework(paper);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (content != null) {
            // Boolean.parseBoolean yields true only for "true" in any letter case; null or any
            // other text gives false.
            boolean isOuter = Boolean.parseBoolean(content.isOverdue);
            ((SchoolWorkDetailContract.SchoolWorkDetailView) getView()).onVideoItemClick(isOuter, adapter, view, position);
        }
    }

    @Override
    public SchoolWorkDetailAssistEntity.Content getCurrentContent() {
        return content;
    }


    /**
     * Returns null unless totalListenQuestion is non-empty and not "0"; an empty
     * listenCompletionNum becomes "0".
     */
    private SchoolWorkDetailAssistEntity.Listener buildListener(SchoolWorkDetail.ResultObject detail) {
        if (detail != null) {
            if (!TextUtils.isEmpty(detail.totalListenQuestion)
                    && !TextUtils.equals("0", detail.totalListenQuestion)) {
                String totalListenQuestion = TextUtils.isEmpty(detail.totalListenQuestion) ? "0" : detail.totalListenQuestion;
                String listenCompletionNum = TextUtils.isEmpty(detail.listenCompletionNum) ? "0" : detail.listenCompletionNum;
                return new SchoolWorkDetailAssistEntity.Listener(totalListenQuestion,
                        listenCompletionNum, detail.testPaperId, detail.endTime, detail.currentTime, detail.listenCompletionStatus, detail.id, detail.subjectId);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns a Content for any non-null detail, copying fields unchanged except tagName.
     */
    private SchoolWorkDetailAssistEntity.Content buildContent(SchoolWorkDetail.ResultObject detail) {
        if (detail == null) {
            return null;
        }
        String subjectName = detail.subjectName;
        String subjectId = detail.subjectId;
        String homeworkTitle = detail.title;
        String homeworkDescription = detail.description;
        String tagName = null;
        // tagName is detail.tagName when set; otherwise the precise-training label string, but
        // only when tag is "1"; otherwise null.
        if (TextUtils.isEmpty(detail.tagName)) {
            if (TextUtils.equals("1", detail.tag)) {
                tagName = getString(R.string.str_schoolwork_tag_precise_training);
            }
        } else {
            tagName = detail.tagName;
        }
        String endTime = detail.endTime;
        String currentTime = detail.currentTime;
        String teacherName = detail.teacherName;
        int homeworkShape = detail.type;
        String homeworkUrl = detail.homeworkReportUrl;
        String id = detail.id;
        String homeworkStudentId = detail.homeworkStudentId;
        String homeWorkSource = detail.version;
        String homeWorkStatus = detail.status;
        String isDeadline = detail.isDeadline;
        String scoreCompleteTime = detail.completeTime;
        return new SchoolWorkDetailAssistEntity.Content(subjectName, subjectId, homeworkTitle,
                homeworkDescription, tagName, endTime, currentTime, teacherName, homeworkShape,
                homeworkUrl, id, homeworkStudentId, homeWorkSource, homeWorkStatus, isDeadline, scoreCompleteTime);
    }

    private SchoolWorkDetailAssistEntity.Paper buildPaper(SchoolWorkDetail.ResultObject detail) {
        if (detail == null) {
            return null;
        }
        String totalPaper = detail.totalPaper;
        if (TextUtils.isEmpty(totalPaper)) {
            return null;
        } else {
            // An unparsable totalPaper leaves num at 0, so "abc" or "-1" both give null while "2"
            // gives a Paper.
            int num = 0;
            try {
                num = Integer.parseInt(totalPaper);
            } catch (NumberFormatException e) {

            }
            if (num <= 0) {
                return null;
            } else {
                return new SchoolWorkDetailAssistEntity.Paper(detail.totalPaper,
                        detail.totalQuestion, detail.newHomeworkPrevue, detail.newHomeworkUrl,
                        detail.totalCompleteStudent, detail.completionStatus);
            }
        }
    }

    /**
     * Returns null when the detail has no lessons; otherwise it also overwrites
     * totalLessonDuration and totalSchedule on detail itself with their minute values before
     * building the Video.
     */
    private SchoolWorkDetailAssistEntity.Video buildVideo(SchoolWorkDetail.ResultObject detail) {
        if (detail == null || detail.lessonDetailList == null || detail.lessonDetailList.isEmpty()) {
            return null;
        } else {
            // Last page when totalPages is empty, is "0", or equals the page this response was
            // fetched for. Example: page 3 with totalPages "3".
            boolean lastPage = TextUtils.isEmpty(detail.totalPages)
                    || TextUtils.equals("0", detail.totalPages)
                    || TextUtils.equals(String.valueOf(responsePage), detail.totalPages);
            // 视频总时长, 转换为分钟
            detail.totalLessonDuration = formatMinutes(detail.totalLessonDuration);
            // 已听课时
            detail.totalSchedule = formatMinutes(detail.totalSchedule);
            // lastPage reads responsePage, which the caller must have set for this response
            // beforehand.
            return new SchoolWorkDetailAssistEntity.Video(lastPage, detail.lessonDetailList,
                    detail.totalLessonDuration, detail.totalSchedule, detail.isDeadline);
        }
    }

    /**
     * Built for any non-null detail, with every field copied as a string; no count is parsed here.
     */
    private SchoolWorkDetailAssistEntity.PreciseTraining buildPreciseTraining(SchoolWorkDetail.ResultObject detail) {
        if (detail == null) {
            return null;
        }
        String currentTime = detail.currentTime;
        String endTime = detail.endTime;
        String tag = detail.tag;
        String weekendPointCompleteStatus = detail.weekendPointCompleteStatus;
        String totalQuestion = detail.totalQuestion;
        String totalCompleteStudent = detail.totalCompleteStudent;
        String subjectiveCount = detail.subjectiveCount;
        String completedSubjectiveCount = detail.completedSubjectiveCount;
        return new SchoolWorkDetailAssistEntity.PreciseTraining(currentTime, endTime, tag,
                weekendPointCompleteStatus, totalQuestion, totalCompleteStudent, subjectiveCount,
                completedSubjectiveCount);
    }

    /**
     * Built for any non-null detail from the time, diamond and status fields as given.
     */
    private SchoolWorkDetailAssistEntity.GemTask buildGemTask(SchoolWorkDetail.ResultObject detail) {
        if (detail == null) {
            return null;
        }
        String currentTime = detail.currentTime;
        String endTime = detail.endTime;
        String diamondCount = detail.diamondCount;
        String status = detail.status;
        String completeTime = detail.completeTime;
        return new SchoolWorkDetailAssistEntity.GemTask(currentTime, endTime, diamondCount, status, completeTime);
    }

    private SchoolWorkDetailAssistEntity.TeacherComment buildTeacherComment(SchoolWorkDetail.ResultObject detail) {
        if (detail == null) {
            return null;
        }
        String comment = detail.appraiseMessage;
        // Only exactly 1 counts as liked; 0 or any other value does not.
        boolean hasLiked = detail.isPraised == 1;
        return new SchoolWorkDetailAssistEntity.TeacherComment(comment, hasLiked);
    }

    /**
     * Converts a seconds string to whole minutes by integer division: "150" gives "2", "59" gives
     * "0"; empty, "0" or unparsable input gives "0".
     */
    private String formatMinutes(String seconds) {
        if (TextUtils.isEmpty(seconds) || TextUtils.equals("0", seconds)) {
            return "0";
        }
        String minute = "0";
        try {
            int tempSeconds = Integer.parseInt(seconds);
            int tempMinutes = tempSeconds / 60;
            minute = String.valueOf(tempMinutes);
        } catch (NumberFormatException e) {

        }
        return minute;
    }

    private SchoolWorkDetailAssistEntity.Question buildQuestion(SchoolWorkDetail.ResultObject detail) {
        // Null when totalQuestion is empty or "0", or when version is "3", whatever the other
        // counts are.
        if (detail == null || TextUtils.isEmpty(detail.totalQuestion) || TextUtils.equals("0", detail.totalQuestion)
                || TextUtils.equals("3", detail.version)) {
            return null;
        }

        // Empty count strings are replaced with "0" so the view always receives numeric text.
        String totalQuestionNum = TextUtils.isEmpty(detail.totalQuestion) ? "0" : detail.totalQuestion;
        String finishTotalNum = TextUtils.isEmpty(detail.totalCompleteStudent) ? "0" : detail.totalCompleteStudent;
        String totalSubjectiveNum = TextUtils.isEmpty(detail.subjectiveCount) ? "0" : detail.subjectiveCount;
        String finishSubjectiveNum = TextUtils.isEmpty(detail.completedSubjectiveCount) ? "0" : detail.completedSubjectiveCount;
        String totalObjectiveNum = TextUtils.isEmpty(detail.subjectiveAnswered) ? "0" : detail.subjectiveAnswered;
        String finishObjectiveNum = TextUtils.isEmpty(detail.completedObjectiveCount) ? "0" : detail.completedObjectiveCount;
        String endTime = detail.endTime;
        String currentTime = detail.currentTime;
        String homeWorkUrl = detail.homeworkUrl;

        String isSubjectiveLabel = detail.subjectiveLabelStatus;
        int totalSubjectiveLabelNum = detail.subjectiveLabelTotalNum;
        int unReadSubjectiveLabelNum = detail.subjectiveLabelUnreadNum;

        return new SchoolWorkDetailAssistEntity.Question(totalQuestionNum, finishTotalNum,
                totalSubjectiveNum, finishSubjectiveNum, totalObjectiveNum, homeWorkUrl, endTime, currentTime, finishObjectiveNum,
                isSubjectiveLabel, totalSubjectiveLabelNum, unReadSubjectiveLabelNum);
    }

    /**
     * Returned through getEmptyView.
     */
    protected SchoolWorkDetailContract.SchoolWorkDetailView provideEmptyView() {
        return SchoolWorkDetailContract.EMPTY;
    }
}
