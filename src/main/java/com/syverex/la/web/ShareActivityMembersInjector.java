package com.syverex.la.web;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills ShareActivity's injected members from three providers. The fragment injector goes to the
 * two base-class setters, and the Weibo share API and the presenter are assigned straight to the
 * package-visible fields. injectMembers takes any Object and casts it, so a target that is not a
 * ShareActivity throws ClassCastException.
 */
public final class ShareActivityMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private Provider<IWeiboShareAPI> weiboShareApi;

  private Provider<ShareContract.Presenter> presenter;

  public ShareActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<IWeiboShareAPI> weiboShareApi,
      Provider<ShareContract.Presenter> presenter) {
    this.fragmentInjector = fragmentInjector;
    this.weiboShareApi = weiboShareApi;
    this.presenter = presenter;
  }

  
  @Override
  public void injectMembers(Object target){
        injectShareActivity((ShareActivity) target);
  }
  

  
  public void injectShareActivity(ShareActivity instance) {
    // fragmentInjector.get() is called separately for each setter, so each base setter receives
    // whatever the provider returns on its own call.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjector.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjector.get());
    injectWeiboShareApi(instance, weiboShareApi.get());
    injectPresenter(instance, presenter.get());
  }

  /**
   * Static helpers that write a single field, usable without an injector instance.
   */
  public static void injectWeiboShareApi(ShareActivity instance, IWeiboShareAPI weiboShareApi) {
    instance.mWeiboShareAPI = weiboShareApi;
  }

  public static void injectPresenter(ShareActivity instance, ShareContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
