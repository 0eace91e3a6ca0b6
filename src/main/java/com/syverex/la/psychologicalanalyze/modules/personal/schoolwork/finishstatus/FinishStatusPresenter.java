/*
 * Loads a school-work completion status and shows it when the screen resumes. setWorkStudentId
 * only records the id. onResume submits one background task that calls the biz and, on success,
 * passes the response data to the view's showFinishStatus. The stored id is cleared right after
 * the task is submitted, so each id set is loaded at most once. When the base class asks for an
 * empty view, getEmptyView returns a new StatusView that does nothing.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus;

import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.mvp.MvpConnector;

import javax.inject.Inject;

public class FinishStatusPresenter extends BasePresenter2<FinishStatusContract.StatusView> implements FinishStatusContract.StatusPresenter {

    @Inject
    FinishStatusBiz mBiz;

    @Inject
    public FinishStatusPresenter(FinishStatusContract.StatusView view) {
        super(view);
    }


    private void loadFinishStatus(final String workStudentId) {
        submitTask(new BaseProgressCallback<PsychologicalAnalyzeSchoolWorkFinishedStatusEntity>() {
            @Override
            public HttpResponse3<PsychologicalAnalyzeSchoolWorkFinishedStatusEntity> onBackground() {
                return mBiz.fetchFinishStatus(workStudentId);
            }

            @Override
            public void onSuccess(HttpResponse3<PsychologicalAnalyzeSchoolWorkFinishedStatusEntity> response) {
                super.onSuccess(response);
                PsychologicalAnalyzeSchoolWorkFinishedStatusEntity entity = response.data();
                getView().showFinishStatus(entity);
            }
        });
    }

    /**
     * An empty string means nothing is pending. A null id set through setWorkStudentId counts the
     * same way, because TextUtils.isEmpty treats null as empty.
     */
    private String pendingStudentId = "";

    @Override
    public void onResume() {
        super.onResume();
        loadPendingStatus();
    }

    private void loadPendingStatus() {
        if (!TextUtils.isEmpty(pendingStudentId)) {
            loadFinishStatus(pendingStudentId);
            // Clearing the id after submitting means a later resume without a new id does not
            // fetch again.
            pendingStudentId = "";
        }
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    protected FinishStatusContract.StatusView createEmptyView() {
        return new FinishStatusContract.StatusView() {
            @Override
            public void showFinishStatus(PsychologicalAnalyzeSchoolWorkFinishedStatusEntity entity) {
            }

            @Override
            public MvpConnector getMvpConnector() {
                return null;
            }
        };
    }

    @Override
    public void setWorkStudentId(String id) {
        // No request starts here. The id waits until the next onResume picks it up.
        pendingStudentId = id;
    }
}
