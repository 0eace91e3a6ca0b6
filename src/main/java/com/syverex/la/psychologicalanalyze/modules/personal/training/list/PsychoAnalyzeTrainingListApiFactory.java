/*
 * Provides PsychoAnalyzeTrainingListApi to Dagger: get builds a new instance on each call, and
 * create returns the one shared, stateless factory.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingListLoader.PsychoAnalyzeTrainingListApi;

import dagger.internal.Factory;

public final class PsychoAnalyzeTrainingListApiFactory implements Factory<PsychoAnalyzeTrainingListApi> {
  private static final PsychoAnalyzeTrainingListApiFactory INSTANCE = new PsychoAnalyzeTrainingListApiFactory();

  @Override
  public PsychoAnalyzeTrainingListApi get() {    return new PsychoAnalyzeTrainingListApi();
  }

  public static Factory<PsychoAnalyzeTrainingListApi> create() {    return INSTANCE;
  }
}
