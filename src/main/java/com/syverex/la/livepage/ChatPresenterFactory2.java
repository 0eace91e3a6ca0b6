/*
 * Builds a LiveChatPresenter on each get() call. The view from the first provider goes into the
 * constructor, and the repository from the second provider is then written into the presenter's
 * mChatsManager field through ChatPresenterMembersInjector. Both providers are asked again on
 * every call, so whether instances are shared depends on them.
 */
package com.syverex.la.livepage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenterFactory2
        implements Factory<com.syverex.la.livepage.LiveChatPresenter> {
    private final Provider<LiveChatsContract.LiveChatsView> chatViewProvider;

    private final Provider<LiveRoomRepository> chatsManagerProvider;

    public ChatPresenterFactory2(
            Provider<LiveChatsContract.LiveChatsView> chatViewProvider,
            Provider<LiveRoomRepository> chatsManagerProvider) {
        this.chatViewProvider = chatViewProvider;
        this.chatsManagerProvider = chatsManagerProvider;
    }

    @Override
    public com.syverex.la.livepage.LiveChatPresenter get() {
        com.syverex.la.livepage.LiveChatPresenter instance =
                new com.syverex.la.livepage.LiveChatPresenter(chatViewProvider.get());
        // The repository is set only after construction, so mChatsManager is still null while the
        // constructor runs and is ready only once get() returns.
        ChatPresenterMembersInjector.setChatsManager(instance, chatsManagerProvider.get());
        return instance;
    }

    public static Factory<com.syverex.la.livepage.LiveChatPresenter> create(
            Provider<LiveChatsContract.LiveChatsView> chatViewProvider,
            Provider<LiveRoomRepository> chatsManagerProvider) {
        return new ChatPresenterFactory2(chatViewProvider, chatsManagerProvider);
    }
}
