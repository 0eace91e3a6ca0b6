/*
 * Dagger factory that builds an AudioDataPresenter from a view provider, then sets its repository
 * field through the members injector before returning it. Each get() call makes a new presenter.
 */
package com.syverex.la.player.audio;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingRepository;

public final class AudioDataPresenterFactory implements Factory<AudioDataPresenter> {
    private final Provider<AudioPlayerContract.PlayerView> dataViewProvider;
    private final Provider<PsyTrainingRepository> managerProvider;

    public AudioDataPresenterFactory(Provider<AudioPlayerContract.PlayerView> dataViewProvider, Provider<PsyTrainingRepository> managerProvider) {
        this.dataViewProvider = dataViewProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public AudioDataPresenter get() {
        // Constructor injection happens first and field injection second, matching the order
        // Dagger uses for @Inject fields.
        AudioDataPresenter instance = new AudioDataPresenter(dataViewProvider.get());
        AudioDataPresenterMembersInjector.injectManager(instance, managerProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static Factory<AudioDataPresenter> create(Provider<AudioPlayerContract.PlayerView> dataViewProvider, Provider<PsyTrainingRepository> managerProvider) {
        return new AudioDataPresenterFactory(dataViewProvider, managerProvider);
    }
}
