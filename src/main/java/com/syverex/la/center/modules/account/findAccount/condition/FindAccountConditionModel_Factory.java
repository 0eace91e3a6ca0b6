/*
 * Dagger factory for the model; the model has no dependencies, so one shared factory instance
 * creates a new model on every get call.
 */
package com.syverex.la.center.modules.account.findAccount.condition;

import dagger.internal.Factory;

public final class FindAccountConditionModel_Factory implements Factory<FindAccountConditionModel> {
  private static final FindAccountConditionModel_Factory INSTANCE = new FindAccountConditionModel_Factory();

  @Override
  public FindAccountConditionModel get() {
    return newInstance();
  }

  public static Factory<FindAccountConditionModel> create() {
    return INSTANCE;
  }

  public FindAccountConditionModel newInstance() {
    return new FindAccountConditionModel();
  }
}
