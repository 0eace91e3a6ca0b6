/*
 * Fills the manager field of an existing ChapterSelectBiz. injectMembers goes through
 * injectBizFields to the static injectManager, and ChapterSelectBizFactory also calls
 * injectManager directly after constructing an instance.
 */
package com.syverex.la.training.modules.chapterselect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterSelectBizMembersInjector implements MembersInjector<ChapterSelectBiz> {
    private Provider<ChapterSelectBiz.ChapterSelectManager> managerProvider;

    public ChapterSelectBizMembersInjector(
            Provider<ChapterSelectBiz.ChapterSelectManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public void injectMembers(ChapterSelectBiz instance) {
        injectBizFields(instance);
    }

    public void injectBizFields(ChapterSelectBiz instance) {
        injectManager(instance, managerProvider.get());
    }

    /**
     * Writes the package-visible field directly, with whatever manager is passed in.
     */
    public static void injectManager(ChapterSelectBiz targetBiz, ChapterSelectBiz.ChapterSelectManager manager) {
        targetBiz.mChapterSelectManager = manager;
    }

}
