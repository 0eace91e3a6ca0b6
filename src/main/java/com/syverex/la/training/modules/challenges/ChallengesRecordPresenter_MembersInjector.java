/*
 * Sets the mBiz field of a ChallengesRecordPresenter. injectMembers casts the object and injects
 * one value from bizProvider; the static injectBiz is also used by
 * ChallengesRecordPresenterFactory.
 */
package com.syverex.la.training.modules.challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengesRecordPresenter_MembersInjector
    implements MembersInjector {
  private Provider<ChallengesRecordBiz> bizProvider;

  public ChallengesRecordPresenter_MembersInjector(Provider<ChallengesRecordBiz> bizProvider) {
    this.bizProvider = bizProvider;
  }

  @Override
  public void injectMembers(Object instance) {

    injectMembersImpl((ChallengesRecordPresenter) instance);
  }

  public void injectMembersImpl(ChallengesRecordPresenter instance) {
      injectBiz(instance, bizProvider
            .get());
    
  }
  
  public static void injectBiz(ChallengesRecordPresenter instance, ChallengesRecordBiz biz) {
    instance.mBiz = biz;
  }
   
}
