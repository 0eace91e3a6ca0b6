/*
 * Stateless Dagger Factory for SchoolWorkListRequest. create always returns one shared factory
 * instance, while get builds a new request object on every call, so the factory is shared but the
 * requests are not.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import dagger.internal.Factory;

public final class SchoolWorkListRequestFactory implements Factory<PsychologicalAnalyzeSchoolWorkBiz.SchoolWorkListRequest> {
  /**
   * The factory holds no state, so this single instance serves every caller.
   */
  private static final SchoolWorkListRequestFactory INSTANCE = new SchoolWorkListRequestFactory();

  @Override 
  public PsychologicalAnalyzeSchoolWorkBiz.SchoolWorkListRequest get() {  
    return createListManager();
  }

  public PsychologicalAnalyzeSchoolWorkBiz.SchoolWorkListRequest createListManager() {  
    return new PsychologicalAnalyzeSchoolWorkBiz.SchoolWorkListRequest();
  }

  public static Factory<PsychologicalAnalyzeSchoolWorkBiz.SchoolWorkListRequest> create() {  
    return INSTANCE;
  }
}
