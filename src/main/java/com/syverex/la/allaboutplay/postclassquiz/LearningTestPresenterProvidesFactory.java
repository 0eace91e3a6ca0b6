/*
 * Creates a new LearningTestPresenter on every get(): the presenter is constructed with a view
 * from the view provider, then its repository is set through
 * LearningTestPresenterMembersInjector.injectRepo before it is returned.
 */
package com.syverex.la.allaboutplay.postclassquiz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningTestPresenterProvidesFactory implements
        Factory<LearningTestPresenter> {
    private final Provider<LearningTestContract.View2> viewProvider;

    private final Provider<LearningTestRepository> repoProvider;

    public LearningTestPresenterProvidesFactory(Provider<LearningTestContract.View2> viewProvider,
            Provider<LearningTestRepository> repoProvider) {
        this.viewProvider = viewProvider;
        this.repoProvider = repoProvider;
    }

    @Override
    public LearningTestPresenter get() {
        return provideInstance();
    }

    public static Factory<LearningTestPresenter> create(
            Provider<LearningTestContract.View2> viewProvider, Provider<LearningTestRepository> repoProvider) {
        return new LearningTestPresenterProvidesFactory(viewProvider, repoProvider);
    }

    public LearningTestPresenter provideInstance() {
        LearningTestPresenter instance = new LearningTestPresenter(viewProvider.get());
        // The repository is assigned only after construction, so mRepo is still null while the
        // constructor runs and must not be used there.
        LearningTestPresenterMembersInjector.injectRepo(instance, repoProvider.get());
        return instance;
    }
}
