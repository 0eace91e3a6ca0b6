/*
 * Builds a HotTopicPresenterImpl by passing the view from sectionProvider to its constructor. It
 * then sets the repository field through CourseSectionMembersInjector.setMainManager. Each get
 * call yields a new presenter and draws both providers again, so any sharing depends on how those
 * providers are scoped.
 */
package com.syverex.la.main.modules.home.circle;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseSectionFactory implements Factory<HotTopicPresenterImpl> {
    private final Provider<HotTopicContract.HotTopicView> sectionProvider;
    private final Provider<HomePageRepository> mainManagerProvider;

    @Override
    public HotTopicPresenterImpl get() {
        return newInstance();
    }

    public CourseSectionFactory(Provider<HotTopicContract.HotTopicView> sectionProvider, Provider<HomePageRepository> mainManagerProvider) {
        this.sectionProvider = sectionProvider;
        this.mainManagerProvider = mainManagerProvider;
    }

    public HotTopicPresenterImpl newInstance() {
        HotTopicPresenterImpl result = new HotTopicPresenterImpl(this.sectionProvider.get());
        // The repository is assigned after construction, so code run inside the presenter's
        // constructor sees mainManager unset.
        CourseSectionMembersInjector.setMainManager(result, this.mainManagerProvider.get());
        return result;
    }

    public static Factory<HotTopicPresenterImpl> create(Provider<HotTopicContract.HotTopicView> sectionProvider, Provider<HomePageRepository> mainManagerProvider) {
        return new CourseSectionFactory(sectionProvider, mainManagerProvider);
    }
}
