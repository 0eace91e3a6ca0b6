/*
 * Builds a new ChallengesRecordBiz on each get() call. It runs the empty constructor, then sets
 * the request field through ChallengesRecordBiz_MembersInjector with a fresh value from
 * requestProvider.
 */
package com.syverex.la.training.modules.challenges;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengesRecordBizFactory implements Factory {
  private final Provider<ChallengesRecordBiz.ChallengeRecordRequest> requestProvider;

  public ChallengesRecordBizFactory(Provider<ChallengesRecordBiz.ChallengeRecordRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public ChallengesRecordBiz newInstance() {
    ChallengesRecordBiz instance = new ChallengesRecordBiz();
    // The field is injected after construction because the constructor takes no arguments.
    ChallengesRecordBiz_MembersInjector.injectRequest(instance, requestProvider.get());
    return instance;
  }

  public static Factory<ChallengesRecordBiz> create(Provider<ChallengesRecordBiz.ChallengeRecordRequest> requestProvider) {
    return new ChallengesRecordBizFactory(requestProvider);
  }
}
