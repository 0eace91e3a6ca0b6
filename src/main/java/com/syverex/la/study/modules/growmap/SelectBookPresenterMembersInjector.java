/*
 * Dagger members injector for SelectBookPresenter's two package-private fields. injectMembers
 * delegates to injectFields, which reads each provider once and assigns through the static setters
 * that SelectBookPresenterFactory also calls directly.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class SelectBookPresenterMembersInjector implements MembersInjector<SelectBookPresenter> {
    private Provider<MapSubjectEntity> subjectProvider;
    private Provider<Map<String, String>> versionMapProvider;

    public SelectBookPresenterMembersInjector(
            Provider<MapSubjectEntity> subjectProvider,
            Provider<Map<String, String>> versionMapProvider) {
        this.subjectProvider = subjectProvider;
        this.versionMapProvider = versionMapProvider;
    }

    public void injectFields(SelectBookPresenter instance) {
        // The subject may come back null, which the presenter's null checks allow for.
        injectSubjectEntity(instance, subjectProvider.get());
        injectMapVersionEntityMap(instance, versionMapProvider.get());
    }


    /**
     * Static, so the factory can set the field on an instance it has just built without creating
     * an injector; the field is package-private, so this class must stay in the same package.
     */
    public static void injectSubjectEntity(SelectBookPresenter instance, MapSubjectEntity subjectEntity) {
        instance.subjectEntity = subjectEntity;
    }

    public static void injectMapVersionEntityMap(SelectBookPresenter instance, Map<String, String> mapVersionEntityMap) {
        instance.mapVersionEntityMap = mapVersionEntityMap;
    }

    @Override
    public void injectMembers(SelectBookPresenter instance) {
        injectFields(instance);
    }

}
