/*
 * Dagger factory that hands out a new PsychoCourseDetailRepository on each get(), while create()
 * always returns the one stateless INSTANCE, so every caller shares a single factory object.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail;

import dagger.internal.Factory;

public final class PsychoCourseBizManagerFactory implements Factory<PsychoCourseDetailRepository> {
  private static final PsychoCourseBizManagerFactory INSTANCE = new PsychoCourseBizManagerFactory();

  @Override
  public PsychoCourseDetailRepository get() {
    return createBizManager();
  }

  public PsychoCourseDetailRepository createBizManager() {
    return new PsychoCourseDetailRepository();
  }

  public static Factory<PsychoCourseDetailRepository> create() {
    return INSTANCE;
  }
}
