/*
 * Sends batches of tracking events to the lesson learn log endpoint. sendEvents submits background
 * work that converts the batch into MediaEventCompat objects and posts them together with the
 * session's user id. The task callback then calls clearReporting and reports the whole original
 * batch to the uploader callback as either sent or failed. The request description is built once
 * per reporter and reused for every batch.
 */
package com.syverex.la.coursedetails;

import android.os.SystemClock;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.RequestExecutor;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.BackgroundWork;
import com.syverex.la.kernal.task.pool.TaskCallback;
import com.valvotro.moses2.upload.EventUploader;
import com.valvotro.moses2.event.Event;
import com.valvotro.moses2.media.MediaV2Event;
import com.valvotro.moses2.support.reporter.BaseReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonLearnReporter extends BaseReporter {
    /**
     * Created in the constructor with a null result class.
     */
    private ApiRequest request;
    public LessonLearnReporter() {
        request = ApiRequest.NG("course.LessonLearnLogFacade.reportLessonLearnMsg", null);
    }

    /**
     * Returns null for a null list; otherwise it converts only the MediaV2Event entries. Example:
     * three events of which two are MediaV2Event give a two-item list, yet the callback later
     * reports all three.
     */
    private List<MediaEventCompat> toMediaEvents(List<? extends Event> events) {
        List<MediaEventCompat> list = null;
        if (events == null) {
            return list;
        }

        list = new ArrayList<>(events.size());
        for (Event event : events) {
            if (event instanceof MediaV2Event) {
                list.add(new MediaEventCompat((MediaV2Event) event));
            }
        }

        return list;
    }

    @Override
    public void sendEvents(final List<? extends Event> events, final EventUploader.UploadCallback callback) {
        // The task id is the elapsed-realtime clock as text, and "reportCourse" is passed as the
        // second argument.
        TaskFacade.request(Long.toString(SystemClock.elapsedRealtime()), "reportCourse", new BackgroundWork() {
            @Override
            public Object onBackground() {
                return buildRequest();
            }

            public HttpResponse3 buildRequest() {
                Map params = new HashMap();
                // Read in the background when the request is built, so it is the session's user id
                // at send time, not when the events were recorded.
                params.put("memberId", UserSession.getInstance().getUserId());
                params.put("msgList", toMediaEvents(events));
                return RequestExecutor.execute(request, params);
            }

        }, new TaskCallback() {
            @Override
            public void onComplete(Object result) {
                // Only a success answer reports the whole batch as uploaded; an error answer or
                // none hands it back as failed.
                handleSuccess((HttpResponse3) result);
            }

            public void handleSuccess(HttpResponse3 response) {
                // clearReporting runs before the uploader callback on every completion path,
                // including the exception and cancellation paths below.
                clearReporting();
                if (response != null && response.success()) {
                    callback.onSuccess(events);
                } else {
                    callback.onFailure(events);
                }
            }

            @Override
            public void onException(Throwable throwable) {
                // An exception or a cancellation counts as a failure for the whole batch.
                clearReporting();
                callback.onFailure(events);
            }

            @Override
            public void onCancelled() {
                clearReporting();
                callback.onFailure(events);
            }

            @Override
            public void onAfterCall() {

            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {

            }
        });
    }
}
