/*
 * Hands out a new LectureCache on every request through one shared factory object.
 */
package com.syverex.la.lecture.modules.player.model.cache;

import dagger.internal.Factory;

/**
 * the factory to produce lecture player model cache
 */
public final class LecturePlayModelFactory implements Factory {
    private static final LecturePlayModelFactory INSTANCE = new LecturePlayModelFactory();

    /**
     * The untyped get() delegates to newInstance(), so every call yields a fresh cache.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    public LectureCache newInstance() {
        return new LectureCache();
    }

    public static Factory<LectureCache> create() {
        return INSTANCE;
    }
}
