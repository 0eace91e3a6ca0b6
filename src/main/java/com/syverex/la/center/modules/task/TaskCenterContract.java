/*
 * Declares the presenter and view sides of the task center screen, plus a view that does nothing.
 * The presenter loads tasks, accepts prizes, tracks daily or weekly mode and reports entrance
 * state. The view receives lists, results, mode, prize and error updates. EMPTY_VIEW implements
 * every view method as a no-op, so callbacks have a target when no real view is attached.
 */
package com.syverex.la.center.modules.task;

import android.support.annotation.Nullable;

import com.syverex.la.center.modules.entity.AcceptPrizeEntity;
import com.syverex.la.center.modules.entity.EntranceStateEntity;
import com.syverex.la.center.modules.entity.LeadingState;
import com.syverex.la.center.modules.entity.TaskCenterEntity;
import com.syverex.la.center.modules.entity.TaskMode;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;

import java.util.List;

public interface TaskCenterContract {

    interface Presenter extends BaseView {
        TaskBuilder<TaskCenterEntity> loadTasks();

        /**
         * missionMemberId identifies the task record whose award is claimed.
         */
        TaskBuilder<AcceptPrizeEntity> acceptPrize(long missionMemberId);

        List<TaskCenterEntity.ListBean> getCurrentTasks();

        /**
         * Builds sample tasks for a guided state without network data.
         */
        List<TaskCenterEntity.ListBean> getMockTasks(LeadingState state);

        /**
         * Index into the list for the current mode; returns null when out of range or when nothing
         * is loaded.
         */
        TaskCenterEntity.ListBean getTask(int index);

        void setMode(TaskMode mode);

        TaskMode getMode();

        /**
         * accessState is compared with TaskAccessState values to choose the first mode.
         */
        void initMode(int accessState);

        TaskBuilder<EntranceStateEntity> loadEntranceState(int flowStep);
    }

    interface TaskView extends BaseContract, LoadingView2 {

        void showTasksResult(boolean success);

        void showTasks(TaskCenterEntity taskCenter);

        /**
         * Receives the index from TaskMode.getModeIndex.
         */
        void showMode(int modeText);

        void showPrizeAccepted(AcceptPrizeEntity prize);

        void showError();

        void showEmptyState();

        void showEntranceState(EntranceStateEntity entranceStateEntity);
    }

    /**
     * TaskCenterPresenter returns this as its empty view. getMvpConnector gives null, so code that
     * reads the connector from it must handle null.
     */
    TaskView EMPTY_VIEW = new TaskView() {

        @Override
        public void showTasks(TaskCenterEntity taskCenter) {
        }

        @Override
        public void showTasksResult(boolean success) {
        }

        @Override
        public void dismissLoading(boolean success) {
        }

        @Override
        public void showMode(int modeText) {
        }

        @Override
        public void showError() {
        }

        @Override
        public void showPrizeAccepted(AcceptPrizeEntity prize) {
        }

        @Override
        public void setAboveAction(AboveAction action) {
        }

        @Override
        public void clearAbove() {
        }

        @Override
        public com.syverex.la.kernal.mvp.MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void showEmptyState() {
        }

        @Override
        public void showEntranceState(EntranceStateEntity entranceStateEntity) {
        }

        @Override
        public void showErrorScene(String key, Object source, boolean show) {
        }

        @Override
        public void showLoading(@Nullable String title, boolean show) {
        }
    };
}
