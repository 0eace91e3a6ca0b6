/*
 * Dagger members injector that assigns the PsyTrainingRepository field of an AudioDataPresenter.
 * The instance methods fetch the repository from the provider, and the static method does the
 * plain field assignment that the factory also calls.
 */
package com.syverex.la.player.audio;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingRepository;

public final class AudioDataPresenterMembersInjector implements MembersInjector<AudioDataPresenter> {
    private Provider<PsyTrainingRepository> managerProvider;

    public AudioDataPresenterMembersInjector(Provider<PsyTrainingRepository> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public void injectMembers(AudioDataPresenter instance) {
        injectManager(instance);
    }

    public void injectManager(AudioDataPresenter instance) {
        injectManager(instance, managerProvider.get());
    }

    public static void injectManager(AudioDataPresenter instance, PsyTrainingRepository manager) {
        // Works only because the presenter's manager field is package-private and this class lives
        // in the same package.
        instance.manager = manager;
    }
}
