/*
 * Dagger factory for the list service. create always returns the one shared factory instance,
 * while get builds a new PsychologicalAnalyzeListService on every call, because the service's
 * constructor takes no dependencies.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListBiz.PsychologicalAnalyzeListService;

import dagger.internal.Factory;

public final class PsychologicalAnalyzeListService_Factory implements Factory<PsychologicalAnalyzeListService> {
  private static final PsychologicalAnalyzeListService_Factory INSTANCE = new PsychologicalAnalyzeListService_Factory();

  @Override
  public PsychologicalAnalyzeListService get() {
    return newInstance();
  }

  public static Factory<PsychologicalAnalyzeListService> create() {
    return INSTANCE;
  }

  public PsychologicalAnalyzeListService newInstance() {
    return new PsychologicalAnalyzeListService();
  }
}
