/*
 * Fills the mainManager field of an existing TalkPresenter with a HomePageRepository taken from
 * its provider on each injection. LiveSectionFactory calls the static setter directly after
 * constructing a presenter.
 */
package com.syverex.la.main.modules.home.circle;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveSectionMembersInjector implements MembersInjector<TalkPresenter> {
    private Provider<HomePageRepository> mainManagerProvider;

    public LiveSectionMembersInjector(Provider<HomePageRepository> mainManagerProvider) {
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public void injectMembers(TalkPresenter presenter) {
        this.injectMainManager(presenter);
    }

    public void injectMainManager(TalkPresenter presenter) {
        setMainManager(presenter, this.mainManagerProvider.get());
    }

    /**
     * Writes the field directly, so it only works where mainManager is visible from this package.
     */
    public static void setMainManager(TalkPresenter presenter, HomePageRepository mainManager) {
        presenter.mainManager = mainManager;
    }
}
