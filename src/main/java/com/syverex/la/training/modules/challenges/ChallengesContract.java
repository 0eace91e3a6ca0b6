/*
 * Defines the contract for the challenges screen. ChallengesView, which an activity implements,
 * combines base, loading and pull-refresh behaviour with showTitle. ChallengesPresenter declares
 * entry points for loading, refreshing, record clicks and activity results. NO_OP_VIEW is one
 * shared ChallengesView for places that need a non-null view but should have no effect.
 */
package com.syverex.la.training.modules.challenges;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.framework.pullrefresh.PullRefreshView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ChallengesContract {
    // View that ignores every call
    ChallengesView NO_OP_VIEW = new ChallengesView() {
        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public MvpConnector getMvpConnector() {
            // The connector is null here, so code holding NO_OP_VIEW must not rely on
            // getMvpConnector returning an instance.
            return null;
        }

        @Override
        public void showLoading(@Nullable String title, boolean cancel) {

        }

        @Override
        public void dismissLoading(boolean result) {

        }

        @Override
        public void showErrorScene(String scene, Object event, boolean dark) {

        }

        @Override
        public void showPage(@NotNull List<?> totalItems, boolean isSuccess, boolean isFirst, boolean hasNext) {

        }

        @Override
        public void showTitle(String title) {

        }
    };

    /**
     * ChallengesModule binds ChallengesRecordActivity as this type.
     */
    interface ChallengesView extends BaseContract, LoadingView2, PullRefreshView {
        void showTitle(String title);
    }
    interface ChallengesPresenter extends BaseView {
        void loadData();

        HashMap<String, Object> onRecordClick();

        void onRefresh();

        void handleActivityResult(Intent data);
    }
}
