/*
 * Wraps the training textbook requests of TextbookApi on top of BaseTask.execute. fetchTrainHome
 * calls the subject query directly. fetchTextbooks and updateTextbook instead wrap the private
 * request builders in a BackgroundWork and hand it, with the caller's callback, to
 * TaskFacade.request. Each request body is a top-level map holding one nested DTO map. The class
 * declares no fields, and every call builds fresh maps.
 */
package com.syverex.la.training.modules.home;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.callback.BaseResultCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.BackgroundWork;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.syverex.la.training.TextbookApi;
import com.valvotro.opencourse.entity.TermTextbookData;
import com.valvotro.opencourse.entity.TrainHomeData;
import com.valvotro.opencourse.utils.Utils;

import java.util.HashMap;

import javax.inject.Inject;

public class TrainDataManager extends BaseTask {

    @Inject
    public TrainDataManager() {
    }

    /**
     * Sends TextbookApi.querySubjects with no request body and returns the response itself,
     * whereas the other two public request methods return a TaskBuilder.
     */
    public HttpResponse3<TrainHomeData> fetchTrainHome() {
        return super.execute(TextbookApi.querySubjects);
    }

    private HttpResponse3 queryBooks(String subjectId) {
        final HashMap<String, Object> topParam = new HashMap<>();

        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("subjectId", subjectId);
        // For subjectId s1 the body becomes {queryBooksReqDTO: {subjectId: s1}}, with the
        // parameter nested under the DTO key rather than placed at the top level.
        topParam.put("queryBooksReqDTO", param1);

        return super.execute(TextbookApi.queryBooksBySubjectId, topParam);
    }

    private HttpResponse3 updateBook(String subjectId, String termId, String textbookId) {
        final HashMap<String, Object> topParam = new HashMap<>();

        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("subjectId", subjectId);
        param1.put("termId", termId);
        param1.put("textbookId", textbookId);
        // All three ids go into one updateBookReqDTO map, giving {updateBookReqDTO: {subjectId,
        // termId, textbookId}}. A null id is still stored as a key with a null value, because
        // HashMap accepts nulls.
        topParam.put("updateBookReqDTO", param1);

        return super.execute(TextbookApi.updateBook, topParam);
    }

    public TaskBuilder fetchTextbooks(final String subjectId, BaseResultCallback<TermTextbookData> callback) {
        final BackgroundWork work = new BackgroundWork() {
            @Override
            public Object onBackground() {
                return requestBooks();
            }

            public HttpResponse3<Void> requestBooks() {
                return queryBooks(subjectId);
            }
        };
        // The anonymous BackgroundWork captures the final parameters, so the request uses the
        // values given at call time whenever onBackground runs. The task group name is derived
        // from the callback.
        return TaskFacade.request(getDefaultTaskName(), super.getGroupName(callback), work, callback);
    }

    public TaskBuilder updateTextbook(final String subjectId, final String termId, final String textbookId, BaseResultCallback<Void> callback) {
        final BackgroundWork work = new BackgroundWork() {
            @Override
            public Object onBackground() {
                return requestUpdate();
            }

            public HttpResponse3<Void> requestUpdate() {
                return updateBook(subjectId, termId, textbookId);
            }
        };
        return TaskFacade.request(getDefaultTaskName(), super.getGroupName(callback), work, callback);
    }

    public boolean isNetworkAvailable() {
        return Utils.isNetworkConnected(AppContext.getContext());
    }
}
