/*
 * Builds RecommendPagePresenter objects for Dagger. Each get call takes a view from one provider
 * and passes it to the constructor. It then fills the repository field through
 * HomepageFourthMembersInjector's static setter, so construction and field injection stay in one
 * place.
 */
package com.syverex.la.main.modules.home.homepage;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomepageFourthPresenterFactory implements Factory<RecommendPagePresenter> {
    private final Provider<RecommendContract.RecommendView> viewProvider;

    private final Provider<HomePageRepository> mainManagerProvider;

    public HomepageFourthPresenterFactory(Provider<RecommendContract.RecommendView> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        this.viewProvider = viewProvider;
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public RecommendPagePresenter get() {
        return provideInstance();
    }

    public RecommendPagePresenter provideInstance() {
        // The view has to be fetched first because the constructor needs it; the repository can
        // only be assigned once the instance exists.
        RecommendPagePresenter instance = new RecommendPagePresenter(viewProvider.get());
        HomepageFourthMembersInjector.setMainManager(instance, mainManagerProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static Factory<RecommendPagePresenter> create(Provider<RecommendContract.RecommendView> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        return new HomepageFourthPresenterFactory(viewProvider, mainManagerProvider);
    }

}
