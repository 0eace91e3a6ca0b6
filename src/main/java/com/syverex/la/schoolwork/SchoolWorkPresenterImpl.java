/*
 * Loads the filter tags of the school work screen and turns them into subjects for the view.
 * onCreate reads the IS_EXPIRE argument. loadSchoolWork then submits a progress callback, whose
 * background step asks SchoolWorkManager for the tag list of the current user's school while its
 * hooks show and hide loading. On success, the subjectId tag becomes the subject list and the
 * deadlineStatus tag supplies the day filters for the expired or current mode. Otherwise the view
 * gets the no_data error scene and the empty state.
 */
package com.syverex.la.schoolwork;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SchoolWorkPresenterImpl extends BasePresenter2<SchoolWorkContract.SchoolWorkView> implements SchoolWorkContract.SchoolWorkPresenter {
    /**
     * SchoolWorkPresenterImplFactory sets this after construction, so it is still null inside the
     * constructor.
     */
    @Inject
    SchoolWorkManager mSchoolWorkManager;

    /**
     * Chooses which deadline status entry supplies the day filters, and is passed on to the view.
     */
    private boolean isExpire;

    @Override
    protected EmptyView getEmptyView() {
        return getEmptyViewInstance();
    }

    @Inject
    public SchoolWorkPresenterImpl(SchoolWorkContract.SchoolWorkView workView) {
        super(workView);
    }

    protected SchoolWorkContract.SchoolWorkView getEmptyViewInstance() {
        return SchoolWorkContract.EMPTY_VIEW;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle argument) {
        super.onCreate(savedInstanceState, argument);
        // argument must not be null here; a missing key falls back to the mode that is not
        // expired.
        isExpire = argument.getBoolean("IS_EXPIRE", false);

    }

    @Override
    public TaskBuilder loadSchoolWork() {
        return submitTask(new BaseProgressCallback<List<ServerTagEntity>>() {
            @Override
            public Object onBackground() {
                return fetchScreenList();
            }


            @Override
            public void onBeforeCall(AboveAction above) {
                super.onBeforeCall(above);
                // The view gets the task's AboveAction before loading is shown.
                getView().setAboveAction(above);
                getView().showLoading("", isEmpty);
            }

            @Override
            protected void onFinishCall(@NonNull HttpResponse3<List<ServerTagEntity>> response) {
                super.onFinishCall(response);
                getView().dismissLoading(isEmpty);
            }

            public HttpResponse3<List<ServerTagEntity>> fetchScreenList() {
                String schoolId = UserSession.getInstance().getUser().schoolId;
                return mSchoolWorkManager.getScreenList(schoolId);
            }

            @Override
            public void onSuccess(HttpResponse3<List<ServerTagEntity>> response) {
                super.onSuccess(response);
                List<ServerTagEntity> responseServerTagEntity = response.data();
                List<ServerTagStatusEntity> screenList = null;
                List<Integer> dayTillDeadlineLists = null;
                // This local flag shadows the presenter's isEmpty and stays true unless a subject
                // list with entries is shown.
                boolean isEmpty = true;
                if (responseServerTagEntity != null && responseServerTagEntity.size() != 0) {
                    for (ServerTagEntity serverTagEntity : responseServerTagEntity) {
                        // If several subjectId tags arrive, the last one wins, because each match
                        // overwrites screenList.
                        if ("subjectId".equals(serverTagEntity.tagName)) {
                            screenList = serverTagEntity.tagStatusList;
                        }
                        if ("deadlineStatus".equals(serverTagEntity.tagName)) {
                            List<ServerTagStatusEntity> dayTillDeadlineList = serverTagEntity.tagStatusList;
                            if (dayTillDeadlineList != null && dayTillDeadlineList.size() != 0) {
                                for (ServerTagStatusEntity screenStatus : dayTillDeadlineList) {
                                    // deadline status "1" lists expired homework, "0" the rest
                                    int typeCode = isExpire ? 1 : 0;
                                    // typeCode is compared as a string; for example, with entries
                                    // "0" holding [1, 3] and "1" holding [7], expired mode takes
                                    // [7].
                                    if (String.valueOf(typeCode).equals(screenStatus.typeCode)) {
                                        dayTillDeadlineLists = screenStatus.dayTillDeadlineList;
                                        // The first match within this tag ends the search, but a
                                        // later deadlineStatus tag can still overwrite the choice.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Subjects are shown only when the subjectId tag had entries, and the deadline
                    // list may still be null at this point.
                    if (screenList != null && screenList.size() != 0) {
                        isEmpty = false;
                        getView().showSubjects(toSubjectEntities(screenList), dayTillDeadlineLists, isExpire);
                    }
                }

                if (isEmpty) {
                    // The header argument here is the presenter's own isEmpty, not the local flag.
                    getView().showErrorScene("no_data", null, SchoolWorkPresenterImpl.this.isEmpty);
                    // Reached on a null or empty response, or when no subjectId tag had entries.
                    getView().showEmptyState();
                }
            }

            @Override
            public void onFailure(@NonNull HttpResponse3<List<ServerTagEntity>> response) {
                super.onFailure(response);
                getView().showLoadFailed();
            }

            @Override
            public void showErrorScene(String errTip, Object data) {
                super.showErrorScene(errTip, data);
                // Error scenes that the callback raises are forwarded to the view with the
                // presenter's isEmpty flag.
                getView().showErrorScene(errTip,data, SchoolWorkPresenterImpl.this.isEmpty);
            }
        });

    }

    /**
     * Copies each status into a SubjectEntity in server order, mapping typeName to name, typeCode
     * to code, dayTillDeadlineList to the date filters and selected to the selection flag.
     */
    private List<SubjectEntity> toSubjectEntities(List<ServerTagStatusEntity> subjectList) {
        List<SubjectEntity> subjectEntities = new ArrayList<>();
        for (ServerTagStatusEntity screenStatusEntity : subjectList) {
            SubjectEntity subjectEntity = new SubjectEntity();
            subjectEntity.name = screenStatusEntity.typeName;
            subjectEntity.code = screenStatusEntity.typeCode;
            subjectEntity.dateFilterList = screenStatusEntity.dayTillDeadlineList;
            subjectEntity.isSelected = screenStatusEntity.selected;
            subjectEntities.add(subjectEntity);
        }
        return subjectEntities;
    }

}
