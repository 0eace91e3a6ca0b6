/*
 * Builds a TalkPresenter from the TalkListView that sectionProvider supplies. It then sets its
 * repository through LiveSectionMembersInjector.setMainManager. Each get call returns a new
 * presenter and draws both providers again.
 */
package com.syverex.la.main.modules.home.circle;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveSectionFactory implements Factory<TalkPresenter> {
    private final Provider<TalkListContract.TalkListView> sectionProvider;
    private final Provider<HomePageRepository> mainManagerProvider;

    @Override
    public TalkPresenter get() {
        return newInstance();
    }

    public LiveSectionFactory(Provider<TalkListContract.TalkListView> sectionProvider, Provider<HomePageRepository> mainManagerProvider) {
        this.sectionProvider = sectionProvider;
        this.mainManagerProvider = mainManagerProvider;
    }

    public TalkPresenter newInstance() {
        TalkPresenter result = new TalkPresenter(this.sectionProvider.get());
        // The repository arrives after construction, so the constructor cannot rely on
        // mainManager.
        LiveSectionMembersInjector.setMainManager(result, this.mainManagerProvider.get());
        return result;
    }

    public static Factory<TalkPresenter> create(Provider<TalkListContract.TalkListView> sectionProvider, Provider<HomePageRepository> mainManagerProvider) {
        return new LiveSectionFactory(sectionProvider, mainManagerProvider);
    }
}
