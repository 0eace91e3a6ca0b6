/*
 * Dagger members injector for SelectTermPresenter. injectMembers calls injectFields, which pulls
 * one value from each of the four providers and assigns it through a static setter;
 * SelectTermPresenterFactory calls the same setters directly after constructing the presenter.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.study.modules.growmap.entity.MapTermEntity;

import dagger.MembersInjector;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Provider;

public final class SelectTermPresenterMembersInjector implements MembersInjector<SelectTermPresenter> {
    private Provider<ArrayList<MapTermEntity>> termsProvider;
    private Provider<Map<String, String>> versionMapProvider;
    private Provider<Boolean> showSubjectProvider;
    private Provider<GrowmapRepository> managerProvider;

    public SelectTermPresenterMembersInjector(Provider<ArrayList<MapTermEntity>> termsProvider,
            Provider<Map<String, String>> versionMapProvider, Provider<Boolean> showSubjectProvider,
            Provider<GrowmapRepository> managerProvider) {
        this.termsProvider = termsProvider;
        this.versionMapProvider = versionMapProvider;
        this.showSubjectProvider = showSubjectProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public void injectMembers(SelectTermPresenter instance) {
        injectFields(instance);
    }

    /**
     * Each call reads every provider again, so injecting twice replaces the term list and map with
     * whatever the providers return then, which may be new instances.
     */
    public void injectFields(SelectTermPresenter instance) {
        injectTermEntityArrayList(instance, termsProvider.get());
        injectMapVersionEntityMap(instance, versionMapProvider.get());
        injectShowSubject(instance, showSubjectProvider.get());
        injectMapManager(instance, managerProvider.get());
    }

    public static void injectTermEntityArrayList(SelectTermPresenter instance, ArrayList<MapTermEntity> termEntityArrayList) {
        instance.termEntityArrayList = termEntityArrayList;
    }

    public static void injectMapVersionEntityMap(SelectTermPresenter instance, Map<String, String> mapVersionEntityMap) {
        instance.mapVersionEntityMap = mapVersionEntityMap;
    }

    /**
     * A null Boolean is stored as is; SelectTermPresenter treats it as true when it updates the
     * view.
     */
    public static void injectShowSubject(SelectTermPresenter instance, Boolean showSubject) {
        instance.showSubject = showSubject;
    }

    /**
     * updateView and loadSubjects call into this repository, so injection has to happen before
     * either of them runs.
     */
    public static void injectMapManager(SelectTermPresenter instance, GrowmapRepository mapManager) {
        instance.mapManager = mapManager;
    }

}
