package com.valvotro.opencourse.ui.fragment.personalcenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from the provider's view. Nothing is cached here.
 */
public final class MsgNumPresenter_Factory implements Factory<MsgNumPresenter> {
  private final Provider<IPersonalCenterContract.IMsgContract.IView> iViewProvider;

  public MsgNumPresenter_Factory(Provider<IPersonalCenterContract.IMsgContract.IView> iViewProvider) {  
    this.iViewProvider = iViewProvider;
  }

  @Override
  public MsgNumPresenter get() {  
    return new MsgNumPresenter(iViewProvider.get());
  }

  public static Factory<MsgNumPresenter> create(Provider<IPersonalCenterContract.IMsgContract.IView> iViewProvider) {  
    return new MsgNumPresenter_Factory(iViewProvider);
  }
}
