/*
 * Dagger factory for RecordPlayInfoVo that delegates to the static
 * RecordPlayInfoModule2.provideRecordPlayInfo. It therefore needs no module instance and is shared
 * as one stateless object.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.model.vo.RecordPlayInfoVo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordPlayInfoFactory2 implements Factory<RecordPlayInfoVo> {
    private static final RecordPlayInfoFactory2 INSTANCE = new RecordPlayInfoFactory2();

    @Override
    public RecordPlayInfoVo get() {
        return provide();
    }

    public RecordPlayInfoVo provide() {
        return Preconditions.checkNotNull(RecordPlayInfoModule2.provideRecordPlayInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Hands out the same INSTANCE on every call.
     */
    public static Factory<RecordPlayInfoVo> create() {
        return INSTANCE;
    }
}
