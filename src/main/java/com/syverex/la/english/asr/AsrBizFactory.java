/*
 * Dagger Factory for AsrBiz. It hands out one shared factory object whose get builds a new AsrBiz
 * on every call.
 */
package com.syverex.la.english.asr;

import dagger.internal.Factory;

public final class AsrBizFactory implements Factory<AsrBiz> {
    private static final AsrBizFactory INSTANCE = new AsrBizFactory();

    @Override
    public AsrBiz get() {
        return createBiz();
    }

    public AsrBiz createBiz() {
        return new AsrBiz();
    }

    public static Factory<AsrBiz> create() {
        return INSTANCE;
    }
}
