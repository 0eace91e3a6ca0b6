/*
 * Dagger factory for CategoriesRequest, which has no dependencies. One stateless factory instance
 * is shared, and each get() builds a new request object.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import dagger.internal.Factory;

public final class CategoriesRequest_Factory implements Factory<PsychologicalAnalyzeBiz.CategoriesRequest> {
  private static final CategoriesRequest_Factory INSTANCE = new CategoriesRequest_Factory();

  @Override
  public PsychologicalAnalyzeBiz.CategoriesRequest get() {
    return new PsychologicalAnalyzeBiz.CategoriesRequest();
  }

  public static Factory<PsychologicalAnalyzeBiz.CategoriesRequest> create() {
    return INSTANCE;
  }
}
