/*
 * Puts a FinishedStatusBiz into a FinishedStatusPresenter's mBiz. The value comes from the stored
 * provider when injectMembers runs, or goes in directly through setBiz, as
 * FinishedStatusPresenter_Factory does.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishedStatusPresenter_MembersInjector implements MembersInjector<FinishedStatusPresenter> {
  private Provider<FinishedStatusBiz> bizProvider;

  public FinishedStatusPresenter_MembersInjector(Provider<FinishedStatusBiz> bizProvider) {
    this.bizProvider = bizProvider;
  }

  @Override
  public void injectMembers(FinishedStatusPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(FinishedStatusPresenter instance) {
    instance.mBiz = bizProvider.get();
  }

  public static void setBiz(FinishedStatusPresenter instance, FinishedStatusBiz biz) {
    instance.mBiz = biz;
  }
}
