/*
 * Drives the task center screen. It loads the member's task lists through TaskRepository, claims
 * prizes and reports entrance state, passing each result to the TaskView. The last loaded
 * TaskCenterEntity is kept in taskCenter, and mode picks its daily or weekly list for
 * getCurrentTasks and getTask. initMode chooses the first mode once, after a load, from an access
 * state; setMode switches it later. A successful prize claim starts a new loadTasks, so the lists
 * are fetched again after the award.
 */
package com.syverex.la.center.modules.task;

import com.syverex.la.center.modules.entity.AcceptPrizeEntity;
import com.syverex.la.center.modules.entity.EntranceStateEntity;
import com.syverex.la.center.modules.entity.LeadingState;
import com.syverex.la.center.modules.entity.SingleTaskState;
import com.syverex.la.center.modules.entity.TaskCenterEntity;
import com.syverex.la.center.modules.entity.TaskEventType;
import com.syverex.la.center.modules.entity.TaskMode;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.valvotro.opencourse.entity.TaskAccessState;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class TaskCenterPresenter extends BasePresenter2<TaskCenterContract.TaskView> implements TaskCenterContract.Presenter {

    @Inject
    TaskRepository mManager;

    /**
     * Null before the first load and after a failed or empty one.
     */
    private TaskCenterEntity taskCenter;

    /**
     * Daily until initMode or setMode changes it.
     */
    private TaskMode mode = TaskMode.Daily;
    /**
     * Makes initMode apply its choice at most once per presenter.
     */
    private boolean modeInitialized;

    @Inject
    public TaskCenterPresenter(TaskCenterContract.TaskView view) {
        super(view);
    }

    @Override
    protected EmptyView getEmptyView() {
        return getEmptyPresenterView();
    }

    protected TaskCenterContract.TaskView getEmptyPresenterView() {
        return TaskCenterContract.EMPTY_VIEW;
    }

    @Override
    public TaskBuilder<TaskCenterEntity> loadTasks() {
        return submitTask(new BaseProgressCallback<TaskCenterEntity>() {

            @Override
            public Object onBackground() {
                return requestTaskList();
            }

            @Override
            public void onBeforeCall(AboveAction action) {
                super.onBeforeCall(action);
                // Shows the loading UI with the current isEmpty flag.
                getView().showLoading("", isEmpty);
            }

            @Override
            protected void onFinishCall(HttpResponse3<TaskCenterEntity> response) {
                super.onFinishCall(response);
                // Reports the outcome to the view, then closes the loading UI with the same
                // success value.
                getView().showTasksResult(response.success());
                getView().dismissLoading(response.success());
            }

            public HttpResponse3<TaskCenterEntity> requestTaskList() {
                return mManager.fetchTaskList();
            }

            @Override
            public void onSuccess(HttpResponse3<TaskCenterEntity> response) {
                super.onSuccess(response);
                // When data is present, it is cached, the screen is marked as having content, and
                // the lists are shown. A response without data clears the cache and shows the
                // no_data error scene.
                if (response != null && response.data() != null) {
                    taskCenter = response.data();
                    isEmpty = false;
                    getView().showTasks(taskCenter);
                } else {
                    taskCenter = null;
                    isEmpty = true;
                    getView().showErrorScene("no_data", response, isEmpty);
                }
            }

            @Override
            public void onFailure(HttpResponse3<TaskCenterEntity> response) {
                // Clears the cache, so getCurrentTasks and getTask return null until a later load
                // succeeds.
                taskCenter = null;
                isEmpty = true;
            }


            @Override
            public void showErrorScene(String alertKey, Object source) {
                // Forwards the error with the current isEmpty flag, which the view's
                // three-argument showErrorScene takes.
                getView().showErrorScene(alertKey, source, isEmpty);
            }
        });
    }

    @Override
    public TaskBuilder<AcceptPrizeEntity> acceptPrize(final long missionMemberId) {
        return submitTask(new BaseProgressCallback<AcceptPrizeEntity>() {

            @Override
            public Object onBackground() {
                return requestPrize();
            }

            public HttpResponse3<AcceptPrizeEntity> requestPrize() {
                return mManager.receivePrize(missionMemberId);
            }

            @Override
            public void onSuccess(HttpResponse3<AcceptPrizeEntity> response) {
                super.onSuccess(response);
                // Shows the prize, then reloads the task list so the claimed task's new state is
                // fetched; a response without data changes nothing.
                if (response != null && response.data() != null) {
                    getView().showPrizeAccepted(response.data());
                    loadTasks();
                }
            }

            @Override
            public void onFailure(HttpResponse3<AcceptPrizeEntity> response) {
                // A failed claim shows the empty state before the base failure handling runs.
                getView().showEmptyState();
                super.onFailure(response);
            }
        });
    }

    @Override
    public List<TaskCenterEntity.ListBean> getCurrentTasks() {
        if (taskCenter != null) {
            // Daily mode returns the day list, and any other mode returns the week list.
            return mode == TaskMode.Daily ? taskCenter.getDayList() : taskCenter.getWeekList();
        }
        return null;
    }

    @Override
    public List<TaskCenterEntity.ListBean> getMockTasks(LeadingState state) {
        // Each known guide state yields one immutable item with an award of 100. renewPrize and
        // cardPrize give a finished count task at 1 of 1, pickCard gives an under-way one at 0 of
        // 1, and any other state gives null.
        if (state == LeadingState.renewPrize) {
            TaskCenterEntity.ListBean item = new TaskCenterEntity.ListBean();
            item.setAwardCount(100);
            item.setFinishedCount(1);
            item.setPlayCount(1);
            item.setMissionName("将示例课堂更新至最新版");
            item.setEventType(TaskEventType.Number.getEventType());
            item.setState(SingleTaskState.Finished.getTaskState());
            return Collections.singletonList(item);
        } else if (state == LeadingState.pickCard) {
            TaskCenterEntity.ListBean item = new TaskCenterEntity.ListBean();
            item.setAwardCount(100);
            item.setFinishedCount(0);
            item.setPlayCount(1);
            item.setMissionName("进行一次抽卡");
            item.setEventType(TaskEventType.Number.getEventType());
            item.setState(SingleTaskState.UnderWay.getTaskState());
            return Collections.singletonList(item);
        } else if (state == LeadingState.cardPrize) {
            TaskCenterEntity.ListBean item = new TaskCenterEntity.ListBean();
            item.setAwardCount(100);
            item.setFinishedCount(1);
            item.setPlayCount(1);
            item.setMissionName("进行一次抽卡");
            item.setEventType(TaskEventType.Number.getEventType());
            item.setState(SingleTaskState.Finished.getTaskState());
            return Collections.singletonList(item);
        }
        return null;
    }

    @Override
    public TaskCenterEntity.ListBean getTask(int index) {
        if (taskCenter != null) {
            if (mode == TaskMode.Daily) {
                // Only the upper bound is checked against the current mode's list.
                if (index < taskCenter.getDayList().size()) {
                    return taskCenter.getDayList().get(index);
                }
            } else if (index < taskCenter.getWeekList().size()) {
                return taskCenter.getWeekList().get(index);
            }
        }
        return null;
    }

    @Override
    public void setMode(TaskMode mode) {
        this.mode = mode;
    }

    @Override
    public TaskMode getMode() {
        return mode;
    }

    @Override
    public void initMode(int accessState) {
        // Needs loaded data; called before a load, it does nothing and can still run later.
        if (!modeInitialized && taskCenter != null) {
            if (TaskAccessState.NewTask.getState() == accessState) {
                mode = TaskMode.Daily;
            } else if (TaskAccessState.Normal.getState() == accessState) {
                // Normal access: weekly only when the day list is null or empty and the week list
                // has items. For example, 0 daily and 3 weekly tasks open on Weekly.
                if (isEmptyList(taskCenter.getDayList()) && !isEmptyList(taskCenter.getWeekList())) {
                    mode = TaskMode.Weekly;
                } else {
                    mode = TaskMode.Daily;
                }
            } else if (TaskAccessState.ToAccept.getState() == accessState) {
                // ToAccept: weekly only when no daily task is finished but at least one weekly
                // task is.
                if (!hasFinishedTask(taskCenter.getDayList()) && hasFinishedTask(taskCenter.getWeekList())) {
                    mode = TaskMode.Weekly;
                } else {
                    mode = TaskMode.Daily;
                }
            }
            // Any other access state keeps the current mode, but still shows it and marks the
            // choice as made.
            getView().showMode(mode.getModeIndex());
            modeInitialized = true;
        }
    }

    @Override
    public TaskBuilder<EntranceStateEntity> loadEntranceState(final int flowStep) {
        // Data leads to showEntranceState; a null response, null data or a failure leads to
        // showError.
        return submitTask(new BaseProgressCallback<EntranceStateEntity>() {

            @Override
            public Object onBackground() {
                return requestEntranceState();
            }

            public HttpResponse3<EntranceStateEntity> requestEntranceState() {
                return mManager.updateEntranceState(flowStep);
            }

            @Override
            public void onSuccess(HttpResponse3<EntranceStateEntity> response) {
                super.onSuccess(response);
                if (response != null && response.data() != null) {
                    getView().showEntranceState(response.data());
                } else {
                    getView().showError();
                }
            }

            @Override
            public void onFailure(HttpResponse3<EntranceStateEntity> response) {
                getView().showError();
                super.onFailure(response);
            }
        });
    }

    private boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * A null list counts as having no finished task; the scan stops at the first Finished item.
     */
    private boolean hasFinishedTask(List<TaskCenterEntity.ListBean> taskList) {
        if (taskList != null) {
            for (TaskCenterEntity.ListBean bean : taskList) {
                if (bean.getState() == SingleTaskState.Finished.getTaskState()) {
                    return true;
                }
            }
        }
        return false;
    }
}
