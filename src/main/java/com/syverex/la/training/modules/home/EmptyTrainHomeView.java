/*
 * A do-nothing implementation of TrainHomeContract.TrainHomeViewContract. Every void method
 * returns immediately and getMvpConnector returns null, so code holding this object in place of a
 * real view can call it without touching any UI.
 */
package com.syverex.la.training.modules.home;

import android.support.annotation.Nullable;

import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.valvotro.opencourse.entity.TrainSubjectEntity;

import java.util.List;

public class EmptyTrainHomeView implements TrainHomeContract.TrainHomeViewContract{
    @Override
    public void hideRefreshing() {

    }

    @Override
    public void openTextbookSelect(String subjectId) {

    }

    @Override
    public void openChapterSelect(String textbookId, String termId, String textbookName, String subjectId) {

    }

    @Override
    public void showSubjects(List<TrainSubjectEntity> subjects) {

    }

    @Override
    public void clearAbove() {

    }

    @Override
    public void dismissLoading(boolean success) {

    }

    @Override
    public MvpConnector getMvpConnector() {
        // Any caller that uses the connector must handle null, because no MvpConnector exists
        // behind this view.
        return null;
    }

    @Override
    public void setAboveAction(AboveAction action) {

    }

    @Override
    public void showErrorScene(String message, Object exception, boolean showToast) {

    }

    @Override
    public void showLoading(@Nullable String toast, boolean trasparent) {

    }
}
