/*
 * Uploads a batch of player events to the learn-detail report endpoint on a background task and
 * reports the outcome through the upload callback. sendEvents builds a request with the member id
 * and the events converted to MediaEventCompat, then runs it through TaskFacade. On each finish
 * path handled here (exception, completion, cancel), clearReporting runs first and then the same
 * batch goes to either onSuccess or onFailure.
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

/**
 * @Description 心理测试上报器
 */
public class PsyTrainingReporter extends BaseReporter{

    /**
     * Built once per reporter instance and reused by every sendEvents call.
     */
    private ApiRequest reportApi = ApiRequest.NG("mg.LearnDetailFacade.reportLearnDetail", null);

    /**
     * A null list gives null, so the request then carries a null learnDetails value; otherwise
     * only MediaV2Event entries are kept, in order, so a batch of three events with one of another
     * type yields two compat items.
     */
    private List<MediaEventCompat> toCompatEvents(List<? extends Event> events){
        if(events == null) return null;

        List<MediaEventCompat> converted = new ArrayList<>(events.size());

        for(Event e : events){
            if(e instanceof MediaV2Event){
                converted.add(new MediaEventCompat((MediaV2Event)e));
            }
        }

        return converted;
    }

    @Override
    public void sendEvents(final List<? extends Event> events, final EventUploader.UploadCallback callback) {
        // The task key is the elapsed realtime in milliseconds as text; events and callback are
        // final so the anonymous work and callback can still read them when the task runs.
        TaskFacade.request(Long.toString(SystemClock.elapsedRealtime()), "reportPsyTraining", new BackgroundWork() {
            @Override
            public Object onBackground() {
                return sendRequest();
            }

            public HttpResponse3 sendRequest(){
                Map<String, Object> paramMap = new HashMap<>();
                // The user id is read when the background work runs, not when sendEvents is
                // called.
                paramMap.put("memberId", UserSession.getInstance().getUserId());
                paramMap.put("learnDetails", toCompatEvents(events));

                return RequestExecutor.execute(reportApi, paramMap);
            }
        }, new TaskCallback() {
            @Override
            public void onBeforeCall(AboveAction aboveAction) {

            }

            @Override
            public void onException(Throwable throwable) {
                // An exception fails the whole batch, with the same reset-then-callback order as
                // the other finish paths.
                clearReporting();

                callback.onFailure(events);
            }

            @Override
            public void onComplete(Object result) {
                // Only a success answer reports every event as sent; an error answer or none hands
                // the batch back as failed.
                handleResponse((HttpResponse3) result);
            }

            public void handleResponse(HttpResponse3 response){

                // The reset comes before either callback, so it has already happened even if the
                // callback itself throws.
                clearReporting();

                if (response != null && response.success()) {
                    callback.onSuccess(events);
                } else {
                    callback.onFailure(events);
                }
            }

            @Override
            public void onCancelled() {
                // A cancelled task also hands the batch back as failed, so each of these three
                // finish paths calls the callback exactly once.
                clearReporting();

                callback.onFailure(events);
            }

            @Override
            public void onAfterCall() {

            }
        });
    }
}
