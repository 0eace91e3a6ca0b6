/*
 * Fills the mainManager field of an existing HotTopicPresenterImpl with a HomePageRepository. The
 * instance methods take a value from the provider on each call. The static setter is shared with
 * CourseSectionFactory, which sets the field right after construction.
 */
package com.syverex.la.main.modules.home.circle;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseSectionMembersInjector implements MembersInjector<HotTopicPresenterImpl> {
    private Provider<HomePageRepository> mainManagerProvider;

    public CourseSectionMembersInjector(Provider<HomePageRepository> mainManagerProvider) {
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public void injectMembers(HotTopicPresenterImpl presenter) {
        this.injectMainManager(presenter);
    }

    public void injectMainManager(HotTopicPresenterImpl presenter) {
        setMainManager(presenter, this.mainManagerProvider.get());
    }

    /**
     * Writes the field directly, so it only works where mainManager is visible from this package.
     */
    public static void setMainManager(HotTopicPresenterImpl presenter, HomePageRepository mainManager) {
        presenter.mainManager = mainManager;
    }
}
