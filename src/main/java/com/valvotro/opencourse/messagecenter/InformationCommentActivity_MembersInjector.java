/*
 * Fills the injected members of InformationCommentActivity: the fragment dispatching injector is
 * handed to two base-class setters and mPresenter is assigned from its provider. create and the
 * constructor only store the providers, and no values are fetched until injectMembers runs.
 */
package com.valvotro.opencourse.messagecenter;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InformationCommentActivity_MembersInjector
    implements MembersInjector<InformationCommentActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;

  private final Provider<InformationCommentContract.IPresenter> mPresenterProvider;

  public InformationCommentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<InformationCommentContract.IPresenter> mPresenterProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InformationCommentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<InformationCommentContract.IPresenter> mPresenterProvider) {
    return new InformationCommentActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(InformationCommentActivity instance) {
    // The provider's get is called once for each of the two setters, so they share an instance
    // only if the provider returns the same one each time.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    // Runs after both dispatching injectors have been set.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      InformationCommentActivity instance, InformationCommentContract.IPresenter mPresenter) {
    // A direct field write, so mPresenter in the activity must not be private.
    instance.mPresenter = mPresenter;
  }
}
