/*
 * Dagger-style factory that builds a GameCardPresenter: the view goes to the constructor, and the
 * repository is placed in the mManager field afterwards.
 */
package com.syverex.la.center.modules.task;

import dagger.internal.Factory;

public final class GameCardPresenterFactory implements Factory<GameCardPresenter> {
    private final javax.inject.Provider<PickCardContract.View2> viewProvider;

    private final javax.inject.Provider<TaskRepository> managerProvider;

    public GameCardPresenterFactory(
            javax.inject.Provider<PickCardContract.View2> viewProvider,
            javax.inject.Provider<TaskRepository> managerProvider) {
        this.viewProvider = viewProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public GameCardPresenter get() {
        GameCardPresenter presenter = new GameCardPresenter(viewProvider.get());
        // mManager is null until this line, so the constructor itself cannot use the repository.
        GameCardPresenterMembersInjector.injectManager(presenter, managerProvider.get());
        return presenter;
    }

    /**
     * Static entry point that returns a new factory around the two providers.
     */
    public static Factory<GameCardPresenter> create(
            javax.inject.Provider<PickCardContract.View2> viewProvider,
            javax.inject.Provider<TaskRepository> managerProvider) {
        return new GameCardPresenterFactory(
                viewProvider,
                managerProvider);
    }
}
