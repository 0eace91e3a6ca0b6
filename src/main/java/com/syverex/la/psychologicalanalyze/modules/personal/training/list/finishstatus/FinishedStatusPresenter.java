/*
 * Loads the finished status of one training and shows it in the view, but only when the presenter
 * resumes. setTrainingId just stores the id. onResume then starts a background request through
 * FinishedStatusBiz and clears the stored id, so each id that is set is fetched once, on the next
 * resume. On success the response data goes to showStatus unchanged.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus;

import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;

import javax.inject.Inject;

public class FinishedStatusPresenter extends BasePresenter2 implements FinishedStatusContract.Presenter {
    @Inject
    FinishedStatusBiz mBiz;

    /**
     * An empty string means nothing is waiting. Setting null behaves the same way, because
     * TextUtils.isEmpty treats null as empty.
     */
    private String pendingTrainingId = "";

    @Override protected EmptyView getEmptyView() {return createEmptyView();}

    @Inject
    public FinishedStatusPresenter(FinishedStatusContract.View view) {
        super(view);
    }

    private void loadStatus(final String trainingId) {
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchStatus();
            }

            public HttpResponse3<PsychoAnalyzeTrainingFinishedStatusEntity> fetchStatus() {
                return mBiz.fetchStatus(trainingId);
            }

            @Override
            public void onSuccess(HttpResponse3 rsp) {
                super.onSuccess(rsp);
                PsychoAnalyzeTrainingFinishedStatusEntity entity = (PsychoAnalyzeTrainingFinishedStatusEntity) rsp.data();
                ((FinishedStatusContract.View) getView()).showStatus(entity);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPending();
    }

    private void loadPending() {
        if (!TextUtils.isEmpty(pendingTrainingId)) {
            loadStatus(pendingTrainingId);
            // The id is cleared after the task is submitted, so a later resume does not fetch it
            // again unless setTrainingId is called anew.
            pendingTrainingId = "";
        }
    }

    protected FinishedStatusContract.View createEmptyView() {
        return FinishedStatusContract.EMPTY_VIEW;
    }

    @Override
    public void setTrainingId(String trainingId) {
        pendingTrainingId = trainingId;
    }
}
