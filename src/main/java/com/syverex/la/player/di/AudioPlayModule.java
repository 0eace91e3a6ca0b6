/*
 * Declares an activity-scoped Dagger subcomponent that injects AudioPlayActivity through
 * AndroidInjector. It uses the standard AndroidInjector builder and installs the empty
 * PlayerActivityModule.ActivityBindingModule.
 */
package com.syverex.la.player.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.player.audio.AudioPlayActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AudioPlayModule.AudioPlaySubcomponent.class)
public abstract class AudioPlayModule {

    @Subcomponent(modules = {PlayerActivityModule.ActivityBindingModule.class})
    @ActivityScope
    public interface AudioPlaySubcomponent extends AndroidInjector<AudioPlayActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AudioPlayActivity> {

        }
    }
}
