/*
 * Loads the homework video list for one homework on a background task and reports the outcome
 * through a DataCallback. loadVideoList wraps the fetch in a BaseProgressCallback whose
 * onBackground calls the injected VideoManager with the current session's user id, then submits it
 * through TaskFacade; onSuccess and onFailure forward to the caller's callback. mVideoManager must
 * be injected before loadVideoList runs, because the background step dereferences it.
 */
package com.syverex.la.schoolwork.detail;

import android.support.annotation.NonNull;

import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.Grouped;
import com.valvotro.opencourse.entity.HomeworkVideoListData;
import com.valvotro.opencourse.playmodule.playactivity.VideoManager;

import javax.inject.Inject;

public class HomeworkVideoRepository implements VideoListContract.VideoListPresenter {

    @Inject
    VideoManager mVideoManager;


    @Inject
    public HomeworkVideoRepository() {
    }

    @Override
    public void loadVideoList(final String homeworkId, final VideoListContract.DataCallback callback) {
        // The same anonymous object is passed twice to TaskFacade.request below, so it supplies
        // both the background work and the result handlers.
        BaseProgressCallback callback1 = new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return getVideoList();
            }

            public HttpResponse3<HomeworkVideoListData> getVideoList() {
                return mVideoManager.getHomeworkVideoList(UserSession.getInstance().getUserId(), homeworkId);
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                // A successful response with null data is reported to the caller as an error.
                if (response.data() != null) {
                    // A null callback is tolerated, and the result is then dropped instead of
                    // throwing.
                    if (callback != null) {
                        callback.onSuccess((HomeworkVideoListData) response.data());
                    }
                } else if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onFailure(@NonNull HttpResponse3 response) {
                // Every failure maps to the caller's single onError, with no message passed on.
                super.onFailure(response);
                if (callback != null) {
                    callback.onError();
                }
            }
        };
        TaskFacade.request("getHomework", Grouped.DEFAULT.groupName(), callback1, callback1);
    }
}
