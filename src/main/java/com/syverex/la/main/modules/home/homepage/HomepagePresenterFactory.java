/*
 * Creates a SitePresenterImpl for each get call from a SiteView provider. The repository is then
 * set through HomepagePresenterMembersInjector's static setter rather than through the
 * constructor.
 */
package com.syverex.la.main.modules.home.homepage;

import com.syverex.la.main.modules.home.HomePageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomepagePresenterFactory implements Factory<SitePresenterImpl> {
    private final Provider<SiteContract.SiteView> viewProvider;

    private final Provider<HomePageRepository> mainManagerProvider;

    public HomepagePresenterFactory(Provider<SiteContract.SiteView> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        this.viewProvider = viewProvider;
        this.mainManagerProvider = mainManagerProvider;
    }

    @Override
    public SitePresenterImpl get() {
        return provideInstance();
    }

    public SitePresenterImpl provideInstance() {
        // The constructor takes only the view, so mainManager stays unset until the next line
        // runs.
        SitePresenterImpl instance = new SitePresenterImpl(viewProvider.get());
        HomepagePresenterMembersInjector.setMainManager(instance, mainManagerProvider.get());
        return instance;
    }

    /**
     * Wraps the two providers without calling either, so both are resolved lazily on each get.
     */
    public static Factory<SitePresenterImpl> create(Provider<SiteContract.SiteView> viewProvider, Provider<HomePageRepository> mainManagerProvider) {
        return new HomepagePresenterFactory(viewProvider, mainManagerProvider);
    }

}
