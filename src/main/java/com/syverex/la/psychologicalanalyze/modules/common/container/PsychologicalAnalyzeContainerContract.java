/*
 * Defines the view and presenter contracts for the container screen. View2 combines BaseContract
 * and LoadingView2 with showCategories. emptyView implements all of these as no-ops and returns a
 * null connector, and the presenter returns it from createEmptyView.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

public interface PsychologicalAnalyzeContainerContract {

    interface View2 extends BaseContract, LoadingView2 {

        void showCategories(List<PsychologicalAnalyzeContainerEntity.PsychologicalAnalyzeCategory> categories);
    }

    /**
     * A single shared instance, because an interface field is implicitly static and final.
     */
    View2 emptyView = new View2() {
        @Override
        public void showLoading(@Nullable String tips, boolean duration) {
        }

        @Override
        public void dismissLoading(boolean duration) {
        }

        @Override
        public void showCategories(List<PsychologicalAnalyzeContainerEntity.PsychologicalAnalyzeCategory> categories) {
        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void clearAbove() {
        }

        @Override
        public void setAboveAction(AboveAction action) {
        }

        @Override
        public void showErrorScene(String scene, Object data, boolean duration) {
        }
    };

    /**
     * Adds no methods. The presenter's behaviour comes from BaseView and from the class that
     * implements it.
     */
    interface Presenter extends BaseView {
    }
}
