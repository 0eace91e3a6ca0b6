/*
 * Builds CardPresenter objects on request. Each get() takes the view from its provider for the
 * constructor, then sets the four injected fields through CardPresenter_MembersInjector's static
 * setters. Nothing is cached, so every call yields a new presenter and asks each provider again.
 */
package com.syverex.la.center.modules.card;

import android.content.Context;

import com.syverex.la.framework.model.manager.AppStatusManager;
import com.syverex.la.framework.model.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPresenter_Factory implements Factory<CardPresenter> {
  /**
   * Final, so the providers are fixed for the factory's life.
   */
  private final Provider<CardContract.CardView> viewProvider;

  private final Provider<CardListRequest> cardManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AppStatusManager> statManagerProvider;

  private final Provider<Context> contextProvider;

  @Override
  public CardPresenter get() {
    return createInstance();
  }

  public CardPresenter_Factory(
      Provider<CardContract.CardView> viewProvider,
      Provider<CardListRequest> cardManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppStatusManager> statManagerProvider,
      Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.cardManagerProvider = cardManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.statManagerProvider = statManagerProvider;
    this.contextProvider = contextProvider;
  }

  public CardPresenter createInstance() {
    // The constructor only receives the view. The other dependencies are set on the finished
    // object, so they are still null while the constructor runs.
    CardPresenter instance = new CardPresenter(viewProvider.get());
    CardPresenter_MembersInjector.setCardManager(instance, cardManagerProvider.get());
    CardPresenter_MembersInjector.setUserManager(instance, userManagerProvider.get());
    CardPresenter_MembersInjector.setStatManager(instance, statManagerProvider.get());
    CardPresenter_MembersInjector.setContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static shortcut that wraps the five providers in a new factory; the argument order matches the
   * constructor.
   */
  public static Factory<CardPresenter> create(
      Provider<CardContract.CardView> viewProvider,
      Provider<CardListRequest> cardManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppStatusManager> statManagerProvider,
      Provider<Context> contextProvider) {
    return new CardPresenter_Factory(
        viewProvider, cardManagerProvider, userManagerProvider, statManagerProvider, contextProvider);
  }
}
