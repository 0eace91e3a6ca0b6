package com.syverex.la.web;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SharePresenter from the view provider on every get() call, so
 * no presenter instance is shared between calls. create wraps a given provider in a new factory.
 */
public final class SharePresenterFactory implements Factory<SharePresenter> {
  private final Provider<ShareContract.View2> viewProvider;
  
  @Override
  public SharePresenter get(){
        return createPresenter();
  }
  
  public SharePresenterFactory(Provider<ShareContract.View2> viewProvider){  
    this.viewProvider = viewProvider;  
  }

  public SharePresenter createPresenter() {
    return new SharePresenter(viewProvider.get());
  }

  
  public static Factory<SharePresenter> create(Provider<ShareContract.View2> viewProvider) {
    return new SharePresenterFactory(viewProvider);
  }
}
