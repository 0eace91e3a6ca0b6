/*
 * Hands out ChallengeRecordRequest objects: create always returns the one shared INSTANCE of this
 * factory, while get and newInstance build a new request on every call.
 */
package com.syverex.la.training.modules.challenges;

import dagger.internal.Factory;

public final class ChallengeRecordRequestFactory implements Factory {
  private static final ChallengeRecordRequestFactory INSTANCE = new ChallengeRecordRequestFactory();

  @Override
  public Object get() {
    return newInstance();
  }

  public ChallengesRecordBiz.ChallengeRecordRequest newInstance() {
    return new ChallengesRecordBiz.ChallengeRecordRequest();
  }

  public static Factory<ChallengesRecordBiz.ChallengeRecordRequest> create() {
    return INSTANCE;
  }
}
