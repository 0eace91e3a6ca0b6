/*
 * Supplies the LiveChatsView for the chats screen, which is the LiveChatsFragment itself: the
 * fragment is pulled from the provider and returned through provideChatsView unchanged.
 */
package com.syverex.la.livepage;

import com.syverex.la.livepage.LiveChatsContract.LiveChatsView;
import com.syverex.la.livepage.LiveModule.LiveChatsModule.LiveChatsBindingModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatViewFactory implements Factory<LiveChatsView> {
  private final LiveChatsBindingModule module;

  private final Provider<LiveChatsFragment> providerProvider;

  public ChatViewFactory(
      LiveChatsBindingModule module, Provider<LiveChatsFragment> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LiveChatsView get() {
    // Fails with a NullPointerException if the module returns null, so a missing fragment is
    // caught at injection time instead of when the view is first used.
    return Preconditions.checkNotNull(
        module.provideChatsView(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveChatsView> create(
      LiveChatsBindingModule module, Provider<LiveChatsFragment> providerProvider) {
    return new ChatViewFactory(module, providerProvider);
  }
}
