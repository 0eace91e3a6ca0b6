/*
 * Dagger-style factory that builds a TaskCenterPresenter with the view from its provider, then
 * passes a repository to ManagerMembersInjector.setManager.
 */
package com.syverex.la.center.modules.task;

import dagger.internal.Factory;

public final class TaskCenterPresenterFactory implements Factory<TaskCenterPresenter> {
    private final javax.inject.Provider<TaskCenterContract.TaskView> viewProvider;

    private final javax.inject.Provider<TaskRepository> managerProvider;

    public TaskCenterPresenterFactory(
            javax.inject.Provider<TaskCenterContract.TaskView> viewProvider,
            javax.inject.Provider<TaskRepository> managerProvider) {
        this.viewProvider = viewProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public TaskCenterPresenter get() {
        TaskCenterPresenter presenter = new TaskCenterPresenter(viewProvider.get());
        // The repository is supplied after construction, so the constructor runs without it.
        ManagerMembersInjector.setManager(presenter, managerProvider.get());
        return presenter;
    }

    /**
     * Static entry point that returns a new factory around the two providers.
     */
    public static Factory<TaskCenterPresenter> create(
            javax.inject.Provider<TaskCenterContract.TaskView> viewProvider,
            javax.inject.Provider<TaskRepository> managerProvider) {
        return new TaskCenterPresenterFactory(
                viewProvider,
                managerProvider);
    }
}
