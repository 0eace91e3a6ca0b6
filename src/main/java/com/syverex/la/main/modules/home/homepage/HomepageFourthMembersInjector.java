/*
 * Sets the mainManager field of a RecommendPagePresenter to a HomePageRepository taken from a
 * provider. The field is filled after the object exists, either through injectMembers or through
 * the static setter that the presenter factory calls directly.
 */
package com.syverex.la.main.modules.home.homepage;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepageFourthMembersInjector implements MembersInjector<RecommendPagePresenter> {

    private Provider<HomePageRepository> mainManagerProvider;

    public HomepageFourthMembersInjector(Provider<HomePageRepository> mainManagerProvider) {
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public void injectMembers(RecommendPagePresenter instance) {
        injectMainManager(instance);
    }

    public void injectMainManager(RecommendPagePresenter instance) {
        // Each call asks the provider again, so the provider passed in decides whether presenters
        // share one repository.
        setMainManager(instance, mainManagerProvider.get());
    }

    public static void setMainManager(RecommendPagePresenter instance, HomePageRepository proxy) {
        instance.mainManager = proxy;
    }

}
