/*
 * Builds a ChapterSelectBiz on each get. It calls the no-argument constructor and then sets the
 * manager field through ChapterSelectBizMembersInjector.injectManager, taking a fresh value from
 * the manager provider each time.
 */
package com.syverex.la.training.modules.chapterselect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChapterSelectBizFactory implements Factory<ChapterSelectBiz> {
    private final Provider<ChapterSelectBiz.ChapterSelectManager> managerProvider;

    @Override
    public ChapterSelectBiz get() {
        return createBiz();
    }

    public ChapterSelectBizFactory(Provider<ChapterSelectBiz.ChapterSelectManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public ChapterSelectBiz createBiz() {
        ChapterSelectBiz instance = new ChapterSelectBiz();
        ChapterSelectBizMembersInjector.injectManager(instance, managerProvider.get());    //成员注入（Field注入）
        return instance;
    }

    /**
     * Returns a new factory that wraps the given provider on every call.
     */
    public static Factory<ChapterSelectBiz> create(Provider<ChapterSelectBiz.ChapterSelectManager> managerProvider) {
        return new ChapterSelectBizFactory(managerProvider);
    }
}
