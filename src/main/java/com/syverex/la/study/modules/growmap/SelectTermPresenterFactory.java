/*
 * Dagger factory for SelectTermPresenter. get constructs the presenter with the provided view,
 * then sets the term list, version map, showSubject flag and GrowmapRepository through
 * SelectTermPresenterMembersInjector's static setters, asking each provider once per call.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.study.modules.growmap.entity.MapTermEntity;

import dagger.internal.Factory;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Provider;

public final class SelectTermPresenterFactory implements Factory<SelectTermPresenter> {
    private final Provider<SelectTermContract.View2> viewProvider;

    private final Provider<ArrayList<MapTermEntity>> termsProvider;

    private final Provider<Map<String, String>> versionMapProvider;

    private final Provider<Boolean> showSubjectProvider;

    private final Provider<GrowmapRepository> managerProvider;

    public SelectTermPresenterFactory(
            Provider<SelectTermContract.View2> viewProvider,
            Provider<ArrayList<MapTermEntity>> termsProvider,
            Provider<Map<String, String>> versionMapProvider,
            Provider<Boolean> showSubjectProvider,
            Provider<GrowmapRepository> managerProvider) {
        this.viewProvider = viewProvider;
        this.termsProvider = termsProvider;
        this.versionMapProvider = versionMapProvider;
        this.showSubjectProvider = showSubjectProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public SelectTermPresenter get() {
        // The fields are set only after construction, so none of them can be used from the
        // SelectTermPresenter constructor.
        SelectTermPresenter instance = new SelectTermPresenter(viewProvider.get());
        SelectTermPresenterMembersInjector.injectTermEntityArrayList(instance, termsProvider.get());
        SelectTermPresenterMembersInjector.injectMapVersionEntityMap(instance, versionMapProvider.get());
        SelectTermPresenterMembersInjector.injectShowSubject(instance, showSubjectProvider.get());
        // The repository is set last, but each setter only assigns its own field, so the order of
        // these calls does not change the result.
        SelectTermPresenterMembersInjector.injectMapManager(instance, managerProvider.get());
        return instance;
    }

    /**
     * Static creation method that wraps the five providers in a new factory each time it is
     * called.
     */
    public static Factory<SelectTermPresenter> create(
            Provider<SelectTermContract.View2> viewProvider,
            Provider<ArrayList<MapTermEntity>> termsProvider,
            Provider<Map<String, String>> versionMapProvider,
            Provider<Boolean> showSubjectProvider,
            Provider<GrowmapRepository> managerProvider) {
        return new SelectTermPresenterFactory(
                viewProvider, termsProvider, versionMapProvider, showSubjectProvider, managerProvider);
    }

}
