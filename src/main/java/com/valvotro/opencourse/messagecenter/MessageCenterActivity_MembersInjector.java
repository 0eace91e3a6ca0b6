package com.valvotro.opencourse.messagecenter;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MessageCenterActivity_MembersInjector implements MembersInjector<MessageCenterActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
  private final Provider<MessageCenterContract.IPresenter> mPresenterProvider;

  public MessageCenterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<MessageCenterContract.IPresenter> mPresenterProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageCenterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<MessageCenterContract.IPresenter> mPresenterProvider) {
    return new MessageCenterActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageCenterActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      MessageCenterActivity instance, MessageCenterContract.IPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
