/*
 * Groups the provider methods that bind the live page's contract interfaces to concrete classes.
 * The activity serves as its own View2 and LivePlayPresenter serves as the Presenter; the chats
 * fragment and LiveChatPresenter do the same for the chats contract. Each method returns its
 * argument unchanged, and the scope annotation shares the result within the owning subcomponent.
 */
package com.syverex.la.livepage;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LiveModule {

    @Module
    public static class LiveActivityModule {
        @ActivityScope
        @Provides
        public LivePlayContract.View2 provideActivityView(LiveActivity activity) {
            return activity;
        }

        @ActivityScope
        @Provides
        public LivePlayContract.Presenter provideActivityPresenter(LivePlayPresenter presenter) {
            return presenter;
        }
    }

    @Module
    public static abstract class LiveActivityBindingModule {

        @Module
        public static class LiveInputBoxBindingModule {

        }
    }

    @Module
    public static abstract class LiveChatsModule {

        @Module
        public static class LiveChatsBindingModule {

            @FragmentScope
            @Provides
            public LiveChatsContract.LiveChatsView provideChatsView(LiveChatsFragment fragment) {
                return fragment;
            }

            @FragmentScope
            @Provides
            public LiveChatsContract.LiveChatsPresenter provideChatsPresenter(LiveChatPresenter presenter) {
                return presenter;
            }

        }
    }

}
