/*
 * Loads one training's detail and turns the view's clicks into player launches. initParam reads
 * the id, and createLoadTask submits a task whose background step queries the manager. That task's
 * callbacks drive the view's loading, detail and error states. The entity kept on success is the
 * shared state that playVideo and playAudio read, so both rely on a load having succeeded first.
 * getView results are cast to View2 throughout.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.syverex.la.coursedetails.lessons.LessonsWrapper;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;

import java.util.ArrayList;

import javax.inject.Inject;

public class PsyTrainingDetailPresenter extends BasePresenter2 implements PsyTrainingDetailContract.Presenter {
    /**
     * Read once in initParam and used by every run of the load task, including retries.
     */
    private long trainingId;
    /**
     * Assigned only in onSuccess, so it stays null until the first successful load.
     */
    private PsyTrainingDetailEntity trainingDetail;
    @Inject
    PsyTrainingDetailManager psyTrainingDetailManager;

    @Inject
    public PsyTrainingDetailPresenter(PsyTrainingDetailContract.View2 view) {
        super(view);
    }

    @Override
    public void initParam(Intent intent, Bundle argBundle) {
        super.initParam(intent, argBundle);
        // The id comes in the route's intent extras (argBundle is the saved state, null on a first
        // start); getLongExtra returns 0 when the "trainingId" key is absent, so a missing argument
        // queries id 0.
        trainingId = intent.getLongExtra("trainingId", 0);
    }

    @Override
    public AboveAction createLoadTask() {
        return submitLoadTask();
    }

    /**
     * isEmpty from the base presenter is passed as the view's isFstTime flag in every showLoading,
     * dismissLoading and showErrorScene call.
     */
    public TaskBuilder submitLoadTask() {
        return submitTask(new BaseProgressCallback() {
            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                super.onBeforeCall(aboveAction);
                ((PsyTrainingDetailContract.View2) getView()).showLoading("", isEmpty);
            }

            @Override
            protected void onFinishCall(@NonNull HttpResponse3 httpResponse) {
                super.onFinishCall(httpResponse);
                ((PsyTrainingDetailContract.View2) getView()).dismissLoading(isEmpty);
            }

            @Override
            public HttpResponse3<PsyTrainingDetailEntity> onBackground() {
                return psyTrainingDetailManager.queryTrainingDetail(trainingId);
            }

            @Override
            public void onSuccess(HttpResponse3 httpResponse) {
                super.onSuccess(httpResponse);
                // The cast relies on the endpoint's declared entity class. The result is stored
                // for the play actions before the view is asked to show it.
                trainingDetail = (PsyTrainingDetailEntity) httpResponse.data();
                ((PsyTrainingDetailContract.View2) getView()).showDetail(trainingDetail);
            }

            @Override
            public void showErrorScene(String errMsg, Object o) {
                super.showErrorScene(errMsg, o);
                ((PsyTrainingDetailContract.View2) getView()).showErrorScene(errMsg, o, isEmpty);
            }
        });
    }

    @Override
    public void goBack() {
        ((PsyTrainingDetailContract.View2) getView()).close();
    }

    @Override
    public void playVideo() {
        // Builds a one-lesson list from the stored detail and marks that lesson bought and free to
        // play. Numeric ids and durations become strings, so lessonId 42 becomes "42". Index 0
        // selects that single lesson, and the other literal arguments pass straight through to the
        // player.
        ArrayList<LessonsWrapper.Lesson> wrappers = new ArrayList<>();
        LessonsWrapper.Lesson lesson = new LessonsWrapper.Lesson();
        wrappers.add(lesson);
        lesson.duration = String.valueOf(trainingDetail.cDuration);
        lesson.hasBought = true;
        lesson.isFreePlay = true;
        lesson.lessonId = String.valueOf(trainingDetail.lessonId);
        lesson.lessonOrder = trainingDetail.lessonIdx;
        lesson.resourceId = trainingDetail.cResourceId;
        lesson.title = trainingDetail.lessonTitle;
        ((PsyTrainingDetailContract.View2) getView()).openVideoPlayer(String.valueOf(trainingDetail.courseId),
                String.valueOf(trainingDetail.trainingId),
                wrappers,
                trainingDetail.courseTitle,
                0,
                1,
                false,
                "3");
    }

    /**
     * Passes the stored detail's training, course and lesson ids as strings, together with its
     * image URL, audio name and audio resource id. The final "1" is a fixed type code that the
     * player receives.
     */
    @Override
    public void playAudio() {
        ((PsyTrainingDetailContract.View2) getView()).openAudioPlayer(String.valueOf(trainingDetail.trainingId),
                trainingDetail.appImgUrl,
                trainingDetail.audioName,
                trainingDetail.audioResourceId,
                String.valueOf(trainingDetail.courseId),
                String.valueOf(trainingDetail.lessonId),
                "1");
    }

    /**
     * Both methods return the shared do-nothing EMPTY_VIEW; emptyView exposes it with the View2
     * type.
     */
    @Override
    protected EmptyView getEmptyView() {
        return emptyView();
    }

    protected PsyTrainingDetailContract.View2 emptyView() {
        return PsyTrainingDetailContract.EMPTY_VIEW;
    }
}
