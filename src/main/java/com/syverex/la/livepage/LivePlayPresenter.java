/*
 * Runs the live play screen's server actions. Each public method checks its inputs, then submits a
 * BaseProgressCallback whose onBackground makes one LiveRepository call. It overrides onSuccess
 * and either onFailure or showErrorScene to report to the View2, reached by casting getView().
 * mLiveManager is injected after construction and only read inside these background callbacks.
 */
package com.syverex.la.livepage;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.valvotro.opencourse.entity.IMParamsData;

import java.util.ArrayList;

import javax.inject.Inject;

public class LivePlayPresenter extends BasePresenter2
        implements LivePlayContract.Presenter {

    @Inject LiveRepository mLiveManager;

    /**
     * The empty view is the no-op EMPTY_VIEW, not the view passed to the constructor.
     */
    @Override protected EmptyView getEmptyView() {
        return getLiveView();
    }

    @Inject public LivePlayPresenter(LivePlayContract.View2 view) {
        super(view);
    }

    protected LivePlayContract.View2 getLiveView() {
        return LivePlayContract.EMPTY_VIEW;
    }

    /**
     * A cancel is sent as answer 0, so the server and showAnswerStatus see it as a normal answer
     * with value 0.
     */
    @Override public void cancelAnswer(String questionId) {
        submitAnswer(questionId, 0);
    }

    @Override public void submitAnswer(final String questionId, final int answer) {
        submitTask(new BaseProgressCallback() {
            @Override public Object onBackground() {
                return request();
            }

            HttpResponse3<Object> request() {
                return mLiveManager.answerQuestion(questionId, answer);
            }

            // The question id and answer are echoed back so the view can tell which submission the
            // status belongs to.
            @Override public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                ((LivePlayContract.View2) getView()).showAnswerStatus(true, "", questionId, answer);
            }

            @Override public void onFailure(@NonNull HttpResponse3 response) {
                super.onFailure(response);
                ((LivePlayContract.View2) getView())
                        .showAnswerStatus(false, response.msg(), questionId, answer);
            }
        });
    }

    @Override public void submitCommodityIds(final ArrayList<Integer> commodityIds,
                                             final ArrayList<Integer> rcIds) {
        submitTask(new BaseProgressCallback() {
            @Override public Object onBackground() {
                return request();
            }

            HttpResponse3<Object> request() {
                return mLiveManager.submitCommodityIds(commodityIds, rcIds);
            }

            @Override public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                ((LivePlayContract.View2) getView()).showCommodityResult(true);
            }

            // A failure here is reported through showErrorScene, not onFailure, and only as false.
            @Override public void showErrorScene(String s1, Object o) {
                ((LivePlayContract.View2) getView()).showCommodityResult(false);
            }
        });
    }

    /**
     * Both the lesson id and the comment must be non-empty, or nothing is sent.
     */
    @Override public void sendComment(final String comment, final String lessonId) {
        if (TextUtils.isEmpty(lessonId) || TextUtils.isEmpty(comment)) {
            return;
        }

        submitTask(new BaseProgressCallback() {
            @Override public Object onBackground() {
                return request();
            }

            HttpResponse3<Object> request() {
                return mLiveManager.sendComment(lessonId, comment);
            }

            @Override public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                ((LivePlayContract.View2) getView()).showAnswerResult(lessonId);
            }

            @Override public void showErrorScene(String s, Object o) {
                ((LivePlayContract.View2) getView()).showCommentFailure(lessonId);
            }
        });
    }

    @Override public void fetchImParams(final String liveId, final String lessonId) {
        if (TextUtils.isEmpty(liveId) || TextUtils.isEmpty(lessonId)) {
            return;
        }

        submitTask(new BaseProgressCallback() {
            @Override public Object onBackground() {
                return request();
            }

            HttpResponse3<IMParamsData> request() {
                return mLiveManager.getImParams(liveId, lessonId);
            }

            @Override public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                IMParamsData result = (IMParamsData) response.data();
                if (result != null) {
                    // A total of 0 is shown as 1, so 0 becomes 1 and 57 stays 57. A null result
                    // shows nothing.
                    int num = result.getTotalNum() == 0 ? 1 : result.getTotalNum();
                    ((LivePlayContract.View2) getView()).showCount(num);
                }
            }

            @Override public void showErrorScene(String s1, Object o) {
                ((LivePlayContract.View2) getView()).showCount(1);
            }
        });
    }

    @Override public void recordProgress(final String liveId, final String lessonId,
                                         final long startTime, final long endTime,
                                         final long realTime, final String uuid) {
        // Both ids are required. startTime, endTime and realTime are passed on unchecked.
        if (TextUtils.isEmpty(liveId) || TextUtils.isEmpty(lessonId)) {
            return;
        }

        Log.d("KklLivePlay", "liveId: " + liveId + ", lessonId: " + lessonId + ", " +
                "startTime: " + startTime + ", endTime: " + endTime + ", realTime: " + realTime
                + ", uuid: " + uuid);

        submitTask(new BaseProgressCallback() {
            @Override public Object onBackground() {
                return request();
            }

            HttpResponse3<Object> request() {
                // The user id is read on the background thread when the request runs, not when
                // recordProgress is called.
                String userId = UserSession.getInstance().getUserId();
                return mLiveManager
                        .recordProgress(userId, liveId, lessonId, startTime, endTime,
                                realTime, uuid);
            }

            @Override public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                // Only success is logged. Failures get the default BaseProgressCallback handling.
                Log.d("KklLivePlay", "recordProgress succeed: " + liveId + ", " + lessonId);
            }
        });
    }
}
