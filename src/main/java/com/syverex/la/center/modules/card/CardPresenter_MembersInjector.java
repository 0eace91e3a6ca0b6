/*
 * Sets CardPresenter's injected fields on an existing object. injectMembers pulls one value from
 * each of four providers and assigns it through a static setter. The setters write the presenter's
 * package-private fields directly. CardPresenter_Factory also calls them, so both paths fill the
 * same fields.
 */
package com.syverex.la.center.modules.card;

import android.content.Context;

import com.syverex.la.framework.model.manager.AppStatusManager;
import com.syverex.la.framework.model.manager.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPresenter_MembersInjector implements MembersInjector<CardPresenter> {
  private Provider<CardListRequest> cardManagerProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<AppStatusManager> statManagerProvider;

  private Provider<Context> contextProvider;

  public CardPresenter_MembersInjector(
      Provider<CardListRequest> cardManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppStatusManager> statManagerProvider,
      Provider<Context> contextProvider) {
    this.cardManagerProvider = cardManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.statManagerProvider = statManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(CardPresenter instance) {
    injectFields(instance);
  }

  /**
   * Order is card request, user manager, status manager, then context. Each call asks every
   * provider for a value again.
   */
  public void injectFields(CardPresenter instance) {
    setCardManager(instance, cardManagerProvider.get());
    setUserManager(instance, userManagerProvider.get());
    setStatManager(instance, statManagerProvider.get());
    setContext(instance, contextProvider.get());
  }

  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void setCardManager(CardPresenter instance, CardListRequest cardManager) {
    instance.cardManager = cardManager;
  }

  public static void setUserManager(CardPresenter instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void setStatManager(CardPresenter instance, AppStatusManager statManager) {
    instance.statManager = statManager;
  }

  public static void setContext(CardPresenter instance, Context context) {
    instance.context = context;
  }
}
