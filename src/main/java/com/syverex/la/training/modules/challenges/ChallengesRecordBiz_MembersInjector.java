/*
 * Sets the ChallengeRecordRequest field of a ChallengesRecordBiz. injectMembers casts the object,
 * and injectBiz takes one value from the provider. The static injectRequest lets
 * ChallengesRecordBizFactory write the field directly.
 */
package com.syverex.la.training.modules.challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengesRecordBiz_MembersInjector
    implements MembersInjector {
  private Provider<ChallengesRecordBiz.ChallengeRecordRequest> requestProvider;

  public ChallengesRecordBiz_MembersInjector(
      Provider<ChallengesRecordBiz.ChallengeRecordRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  @Override
  public void injectMembers(Object instance) {

    injectBiz((ChallengesRecordBiz) instance);
  }

  public void injectBiz(ChallengesRecordBiz instance) {

    injectRequest(instance, requestProvider.get());
  }

  public static void injectRequest(
      ChallengesRecordBiz instance, ChallengesRecordBiz.ChallengeRecordRequest request) {
    instance.mChapterSelectManager = request;
  }
}
