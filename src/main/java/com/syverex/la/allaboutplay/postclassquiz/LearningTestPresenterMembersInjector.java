/*
 * Sets the repository on an existing LearningTestPresenter: injectMembers and injectFields take
 * one repository from the provider and write it into mRepo through the static injectRepo, which
 * LearningTestPresenterProvidesFactory also calls directly.
 */
package com.syverex.la.allaboutplay.postclassquiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningTestPresenterMembersInjector implements
        MembersInjector<LearningTestPresenter> {
    private Provider<LearningTestRepository> repoProvider;

    public LearningTestPresenterMembersInjector(Provider<LearningTestRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public void injectMembers(LearningTestPresenter instance) {
        injectFields(instance);
    }

    public void injectFields(LearningTestPresenter instance) {
        injectRepo(instance, repoProvider.get());
    }

    public static void injectRepo(LearningTestPresenter instance, LearningTestRepository mRepo) {
        instance.mRepo = mRepo;
    }
}
