/*
 * Dagger factory that builds a SelectBookPresenter: get constructs it with the provided view, then
 * fills its subject and version-map fields through SelectBookPresenterMembersInjector's static
 * setters. Each get call asks every provider again, so whether instances are shared depends on how
 * the providers are scoped.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class SelectBookPresenterFactory implements Factory<SelectBookPresenter> {
    private final Provider<SelectBookContract.View2> viewProvider;

    private final Provider<MapSubjectEntity> subjectProvider;

    private final Provider<Map<String, String>> versionMapProvider;

    public SelectBookPresenterFactory(
            Provider<SelectBookContract.View2> viewProvider,
            Provider<MapSubjectEntity> subjectProvider,
            Provider<Map<String, String>> versionMapProvider) {
        this.viewProvider = viewProvider;
        this.subjectProvider = subjectProvider;
        this.versionMapProvider = versionMapProvider;
    }

    @Override
    public SelectBookPresenter get() {
        // Constructor injection comes first and the fields are set afterwards, so both are still
        // null while the SelectBookPresenter constructor runs.
        SelectBookPresenter instance = new SelectBookPresenter(viewProvider.get());
        SelectBookPresenterMembersInjector.injectSubjectEntity(instance, subjectProvider.get());
        SelectBookPresenterMembersInjector.injectMapVersionEntityMap(instance, versionMapProvider.get());
        return instance;
    }

    /**
     * Static entry point used in place of the constructor; it builds a new factory on every call
     * and caches nothing.
     */
    public static Factory<SelectBookPresenter> create(
            Provider<SelectBookContract.View2> viewProvider,
            Provider<MapSubjectEntity> subjectProvider,
            Provider<Map<String, String>> versionMapProvider) {
        return new SelectBookPresenterFactory(viewProvider, subjectProvider, versionMapProvider);
    }

}
