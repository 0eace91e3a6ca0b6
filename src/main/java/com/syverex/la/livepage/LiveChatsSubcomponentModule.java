/*
 * Declares the fragment-scoped subcomponent that injects LiveChatsFragment using only the chats
 * binding module, so its @FragmentScope view and presenter bindings are shared within one
 * subcomponent instance. The builder takes the fragment as its seed instance.
 */
package com.syverex.la.livepage;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {LiveChatsSubcomponentModule.LiveChatsSubcomponent.class})
public abstract class LiveChatsSubcomponentModule{

    @FragmentScope
    @Subcomponent(modules = {LiveModule.LiveChatsModule.LiveChatsBindingModule.class})
    public interface LiveChatsSubcomponent extends AndroidInjector<LiveChatsFragment> {

        @Subcomponent.Builder
        abstract class LiveChatsSubcomponentBuilder extends AndroidInjector.Builder<LiveChatsFragment> {
        }

    }
}
