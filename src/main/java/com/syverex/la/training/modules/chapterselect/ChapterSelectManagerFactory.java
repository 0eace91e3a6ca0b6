/*
 * Hands out a new ChapterSelectManager from each get, while create always returns the one shared,
 * stateless factory instance.
 */
package com.syverex.la.training.modules.chapterselect;

import dagger.internal.Factory;

public final class ChapterSelectManagerFactory implements Factory<ChapterSelectBiz.ChapterSelectManager> {
    private static final ChapterSelectManagerFactory INSTANCE = new ChapterSelectManagerFactory();

    @Override
    public ChapterSelectBiz.ChapterSelectManager get() {
        return createManager();
    }

    public ChapterSelectBiz.ChapterSelectManager createManager(){
        return new ChapterSelectBiz.ChapterSelectManager();
    }

    public static Factory<ChapterSelectBiz.ChapterSelectManager> create() {
        return INSTANCE;
    }
}
