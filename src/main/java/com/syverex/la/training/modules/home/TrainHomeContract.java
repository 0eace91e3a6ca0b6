/*
 * Pairs the training home view and presenter interfaces. The presenter receives user and lifecycle
 * events (load, subject click, textbook chosen or changed) and responds by calling the view's
 * display and navigation methods.
 */
package com.syverex.la.training.modules.home;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.valvotro.opencourse.entity.TextbookEntity;
import com.valvotro.opencourse.entity.TrainSubjectEntity;

import java.util.List;

public interface TrainHomeContract {
    interface TrainHomeViewContract extends BaseContract, LoadingView2 {
        void showSubjects(List<TrainSubjectEntity> subjects);

        void hideRefreshing();

        void openTextbookSelect(String subjectId);

        void openChapterSelect(String textbookId, String termId, String textbookName, String subjectId);
    }

    interface TrainHomePresenterContract extends BaseView {
        void loadTrainHome();

        /**
         * onTextbookSelected receives the textbook returned from the selection screen, while
         * onTextbookChanged carries no data.
         */
        void onTextbookSelected(TextbookEntity selectedTextbook);

        void onSubjectSelected(TrainSubjectEntity subject);

        void onTextbookChanged();
    }
}
