/*
 * Groups the finish-status interfaces: StatusPresenter, which extends BaseView, takes the id to
 * load, and StatusView, which extends BaseContract, receives the loaded status entity.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;

public interface FinishStatusContract {
    public interface StatusPresenter extends BaseView {
        void setWorkStudentId(String studentId);
    }

    public interface StatusView extends BaseContract {
        void showFinishStatus(PsychologicalAnalyzeSchoolWorkFinishedStatusEntity entity);
    }
}
