package com.valvotro.opencourse.messagecenter;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InformationPraiseActivity_MembersInjector
    implements MembersInjector<InformationPraiseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;

  private final Provider<InformationPraiseContract.IPresenter> mPresenterProvider;

  public InformationPraiseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<InformationPraiseContract.IPresenter> mPresenterProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InformationPraiseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<InformationPraiseContract.IPresenter> mPresenterProvider) {
    return new InformationPraiseActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(InformationPraiseActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      InformationPraiseActivity instance, InformationPraiseContract.IPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
