/*
 * Injects four fields of a ShowAccountActivity in order: the fragment injector held by the base
 * class, the presenter, the account string and the learning-card flag. Each provider is asked once
 * per injectFields call, and the static setters write straight into the activity's fields, so
 * those fields must stay visible to this package.
 */
package com.syverex.la.main.modules.register;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ShowAccountActivityMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<ShowAccountContract.Presenter> showAccountPresenterProvider;

  /**
   * Its value is stored in the activity's accountFromServer field, not in a field named account.
   */
  private Provider<String> accountProvider;

  /**
   * The Boolean it yields is unboxed before storing, so a null from this provider throws
   * NullPointerException; ShowAccountWithCardFactory boxes a primitive and so never yields null.
   */
  private Provider<Boolean> hasLearningCardProvider;

  public ShowAccountActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ShowAccountContract.Presenter> showAccountPresenterProvider,
      Provider<String> accountProvider,
      Provider<Boolean> hasLearningCardProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.showAccountPresenterProvider = showAccountPresenterProvider;
    this.accountProvider = accountProvider;
    this.hasLearningCardProvider = hasLearningCardProvider;
  }

  @Override
  public void injectMembers(Object instance) {  
    injectFields((ShowAccountActivity) instance);
  }

  public void injectFields(ShowAccountActivity instance) {  
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    injectShowAccountPresenter(instance, showAccountPresenterProvider.get());
    injectAccount(instance, accountProvider.get());
    injectHasLearningCard(instance, hasLearningCardProvider.get().booleanValue());
  }

  public static void injectShowAccountPresenter(ShowAccountActivity instance, ShowAccountContract.Presenter showAccountPresenter) {  
    instance.showAccountPresenter = showAccountPresenter;
  }

  public static void injectAccount(ShowAccountActivity instance, String account) {  
    instance.accountFromServer = account;
  }

  public static void injectHasLearningCard(ShowAccountActivity instance, boolean hasLearningCard) {  
    instance.hasLearningCard = hasLearningCard;
  }
}
