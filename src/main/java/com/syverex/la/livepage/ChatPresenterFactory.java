/*
 * Supplies the chat fragment's LiveChatsPresenter. The concrete LiveChatPresenter comes from the
 * provider, goes through the binding module's provideChatsPresenter, and comes back unchanged as
 * the interface type.
 */
package com.syverex.la.livepage;

import com.syverex.la.livepage.LiveChatsContract.LiveChatsPresenter;
import com.syverex.la.livepage.LiveModule.LiveChatsModule.LiveChatsBindingModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatPresenterFactory implements Factory<LiveChatsPresenter> {
  private final LiveChatsBindingModule module;

  private final Provider<LiveChatPresenter> providerProvider;

  public ChatPresenterFactory(
      LiveChatsBindingModule module, Provider<LiveChatPresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LiveChatsPresenter get() {
    // The factory holds no instance of its own, so each get() asks the provider again. Any
    // single-instance behaviour comes from the provider, not from this class.
    return Preconditions.checkNotNull(
        module.provideChatsPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveChatsPresenter> create(
      LiveChatsBindingModule module, Provider<LiveChatPresenter> providerProvider) {
    return new ChatPresenterFactory(module, providerProvider);
  }
}
