/*
 * Fills the mChatsManager field of a LiveChatPresenter that already exists, taking the value from
 * a repository provider. injectMembers pulls a fresh value on each call. The static
 * setChatsManager does the assignment and is also called by ChatPresenterFactory2, so both paths
 * set the field the same way.
 */
package com.syverex.la.livepage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPresenterMembersInjector
        implements MembersInjector<com.syverex.la.livepage.LiveChatPresenter> {
    private Provider<LiveRoomRepository> chatsManagerProvider;

    public ChatPresenterMembersInjector(Provider<LiveRoomRepository> chatsManagerProvider) {
        this.chatsManagerProvider = chatsManagerProvider;
    }

    public static MembersInjector<com.syverex.la.livepage.LiveChatPresenter> create(
            Provider<LiveRoomRepository> chatsManagerProvider) {
        return new ChatPresenterMembersInjector(chatsManagerProvider);
    }

    @Override
    public void injectMembers(com.syverex.la.livepage.LiveChatPresenter instance) {
        setChatsManager(instance, chatsManagerProvider.get());
    }

    public static void setChatsManager(
            com.syverex.la.livepage.LiveChatPresenter instance, Object chatsManager) {
        // The parameter is typed Object and cast here, so a value that is not a LiveRoomRepository
        // fails with ClassCastException at run time rather than at compile time.
        instance.mChatsManager = (LiveRoomRepository) chatsManager;
    }
}
