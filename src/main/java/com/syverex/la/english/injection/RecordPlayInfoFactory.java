/*
 * Supplies RecordPlayInfoVo objects from RecordPlayInfoModule. Since it has no dependencies,
 * create always returns the one shared INSTANCE.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.model.vo.RecordPlayInfoVo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordPlayInfoFactory implements Factory<RecordPlayInfoVo> {
  private static final RecordPlayInfoFactory INSTANCE = new RecordPlayInfoFactory();

  @Override
  public RecordPlayInfoVo get() {
    return createRecordPlayInfo();
  }

  /**
   * Each call builds a new RecordPlayInfoVo; the factory keeps none.
   */
  public RecordPlayInfoVo createRecordPlayInfo() {
    return Preconditions.checkNotNull(
        RecordPlayInfoModule.provideRecordPlayInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordPlayInfoVo> create() {
    return INSTANCE;
  }
}
