/*
 * Defines the presenter and view roles for the finish-status part of the training list. It also
 * provides EMPTY_VIEW, a view whose showStatus does nothing and whose getMvpConnector returns
 * null.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

public interface FinishedStatusContract {
    View EMPTY_VIEW = new View() {
        @Override
        public void showStatus(PsychoAnalyzeTrainingFinishedStatusEntity entity) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };

    interface Presenter extends BaseView {
        void setTrainingId(String trainingId);
    }

    interface View extends BaseContract {
        void showStatus(PsychoAnalyzeTrainingFinishedStatusEntity entity);
    }
}
