/*
 * Dagger factory that returns a new PsychoNgcChoiceBiz on each get(), while create() always
 * returns the one stateless INSTANCE shared by all callers.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice;

import dagger.internal.Factory;

public final class PsychoCourseNGCChoiceBizFactory implements Factory<PsychoNgcChoiceBiz> {
  private static final PsychoCourseNGCChoiceBizFactory INSTANCE = new PsychoCourseNGCChoiceBizFactory();

  @Override
  public PsychoNgcChoiceBiz get() {
    return createBiz();
  }

  public PsychoNgcChoiceBiz createBiz() {
    return new PsychoNgcChoiceBiz();
  }

  public static Factory<PsychoNgcChoiceBiz> create() {
    return INSTANCE;
  }
}
