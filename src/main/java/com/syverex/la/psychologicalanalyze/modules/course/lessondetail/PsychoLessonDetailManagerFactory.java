/*
 * Dagger factory that returns a new LessonDetailModel on each get(), while create() always returns
 * the one stateless INSTANCE shared by all callers.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail;

import dagger.internal.Factory;

public final class PsychoLessonDetailManagerFactory implements Factory<LessonDetailModel> {
  private static final PsychoLessonDetailManagerFactory INSTANCE = new PsychoLessonDetailManagerFactory();

  @Override
  public LessonDetailModel get() {
    return createManager();
  }

  public LessonDetailModel createManager() {
    return new LessonDetailModel();
  }

  public static Factory<LessonDetailModel> create() {
    return INSTANCE;
  }
}
