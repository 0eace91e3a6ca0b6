/*
 * Populates a ShowQQAccountActivity. After the fragment dispatching injector, it writes the server
 * account, the learning-card flag, the member external id and the presenter, in that order. As
 * with SelectClassNameActivity, BaseViewInjector is not called.
 * ShowQQAccountActivity___ParamMemberInjector can also write the same three data fields from a
 * Bundle, so whichever of the two runs later decides their values.
 */
package com.syverex.la.main.modules.register;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ShowQQAccountActivityMembersInjector implements MembersInjector<ShowQQAccountActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  /**
   * accountFromServer and memberExtId both come from Provider<String> fields and are told apart
   * only by constructor position.
   */
  private Provider<String> accountFromServerProvider;

  /**
   * setHasLearningCard unboxes this value, so a null Boolean throws NullPointerException during
   * injection.
   */
  private Provider<Boolean> hasLearningCardProvider;

  private Provider<String> memberExtIdProvider;

  private Provider<ShowQQAccountContract.Presenter> showQQAccountPresenterProvider;

  public ShowQQAccountActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<String> accountFromServerProvider,
      Provider<Boolean> hasLearningCardProvider,
      Provider<String> memberExtIdProvider,
      Provider<ShowQQAccountContract.Presenter> showQQAccountPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.accountFromServerProvider = accountFromServerProvider;
    this.hasLearningCardProvider = hasLearningCardProvider;
    this.memberExtIdProvider = memberExtIdProvider;
    this.showQQAccountPresenterProvider = showQQAccountPresenterProvider;
  }

  @Override
  public void injectMembers(ShowQQAccountActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ShowQQAccountActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());
    setAccountFromServer(instance, accountFromServerProvider.get());
    setHasLearningCard(instance, hasLearningCardProvider.get());
    setMemberExtId(instance, memberExtIdProvider.get());
    setShowQQAccountPresenter(instance, showQQAccountPresenterProvider.get());
  }

  public static void setAccountFromServer(ShowQQAccountActivity instance, String accountFromServer) {
    instance.accountFromServer = accountFromServer;
  }

  public static void setHasLearningCard(ShowQQAccountActivity instance, boolean hasLearningCard) {
    instance.hasLearningCard = hasLearningCard;
  }

  public static void setMemberExtId(ShowQQAccountActivity instance, String memberExtId) {
    instance.memberExtId = memberExtId;
  }

  public static void setShowQQAccountPresenter(ShowQQAccountActivity instance,
      ShowQQAccountContract.Presenter showQQAccountPresenter) {
    instance.showQQAccountPresenter = showQQAccountPresenter;
  }
}
