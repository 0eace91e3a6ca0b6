/*
 * Fills the injected mManager field of an existing GameCardPresenter from a repository provider.
 */
package com.syverex.la.center.modules.task;

import dagger.MembersInjector;

public final class GameCardPresenterMembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object target) {
        // The target must be a GameCardPresenter; any other object throws ClassCastException here.
        injectFields((GameCardPresenter) target);
    }

    private javax.inject.Provider<TaskRepository> managerProvider;

    public GameCardPresenterMembersInjector(javax.inject.Provider<TaskRepository> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public void injectFields(GameCardPresenter instance) {
        injectManager(instance, managerProvider.get());
    }

    /**
     * Static, so factories can set the field right after construction without an injector
     * instance.
     */
    public static void injectManager(GameCardPresenter instance,
            TaskRepository manager) {
        instance.mManager = manager;
    }
}
