/*
 * Supplies PsyTrainingDetailManager instances. create always returns the one shared INSTANCE,
 * while each get call builds a fresh manager through newInstance, and nothing is cached.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.detail;

import dagger.internal.Factory;

public final class PsyTrainingDetailManagerFactory implements Factory<PsyTrainingDetailManager> {
  private static final PsyTrainingDetailManagerFactory INSTANCE = new PsyTrainingDetailManagerFactory();

  public PsyTrainingDetailManager get() {  return newInstance(); }

  public PsyTrainingDetailManager newInstance() {
    return new PsyTrainingDetailManager();
  }

  public static Factory<PsyTrainingDetailManager> create() {
    return INSTANCE;
  }
}
