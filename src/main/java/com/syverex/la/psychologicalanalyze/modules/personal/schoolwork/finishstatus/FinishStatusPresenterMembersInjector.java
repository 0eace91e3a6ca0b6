/*
 * Sets the injected biz of an existing FinishStatusPresenter. injectMembers delegates to
 * injectFields, which asks the provider on each call and writes the result through injectBiz, the
 * same static helper the presenter factory uses.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishStatusPresenterMembersInjector implements MembersInjector<FinishStatusPresenter> {
  private  Provider<FinishStatusBiz> bizProvider;

  public FinishStatusPresenterMembersInjector(Provider<FinishStatusBiz> bizProvider) {
    this.bizProvider = bizProvider;
  }

  @Override
  public void injectMembers(FinishStatusPresenter instance) {
    injectFields(instance);
  }


  public void injectFields(FinishStatusPresenter instance) {
    injectBiz(instance, bizProvider.get());
  }

  public static void injectBiz(FinishStatusPresenter instance, FinishStatusBiz mBiz) {
    instance.mBiz = mBiz;
  }
}
