/*
 * Declares one Dagger subcomponent each for DownloadProtocol, PlayerStateProtocol and
 * PlayProtocol, so dagger.android can build an AndroidInjector that fills in each one's members.
 * Each nested module registers its subcomponent through the subcomponents attribute. The outer
 * module gathers all three through includes, so installing ProtocolModule alone registers every
 * one.
 */
package com.syverex.la.h5.di;

import com.syverex.la.h5.protocol.english.DownloadProtocol;
import com.syverex.la.h5.protocol.english.PlayProtocol;
import com.syverex.la.h5.protocol.english.PlayerStateProtocol;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * A nested module left out of this list would leave its subcomponent unregistered wherever only
 * ProtocolModule is installed.
 */
@Module(
        includes = {
                ProtocolModule.PlayProtocolModule.class,
                ProtocolModule.PlayerStateProtocolModule.class,
                ProtocolModule.DownloadProtocolModule.class
        }
)
public abstract class ProtocolModule {

    @Module(
            subcomponents = {
                    DownloadProtocolModule.DownloadProtocolSubcomponent.class
            }
    )
    public static abstract class DownloadProtocolModule {

        // FragmentScope here means any FragmentScope binding reached from this subcomponent is
        // created once per subcomponent instance.
        @FragmentScope
        @Subcomponent()
        public interface DownloadProtocolSubcomponent extends AndroidInjector<DownloadProtocol> {
            @Subcomponent.Builder
            abstract class DownloadProtocolSubcomponentBuilder extends AndroidInjector.Builder<DownloadProtocol> {}
        }
    }

    @Module(
            subcomponents = {
                    PlayerStateProtocolModule.PlayerStateProtocolSubcomponent.class
            }
    )
    public static abstract class PlayerStateProtocolModule {

        @FragmentScope
        @Subcomponent()
        public interface PlayerStateProtocolSubcomponent extends AndroidInjector<PlayerStateProtocol> {
            @Subcomponent.Builder
            abstract class PlayerStateProtocolSubcomponentBuilder extends AndroidInjector.Builder<PlayerStateProtocol> {}
        }
    }

    @Module(
            subcomponents = {
                    PlayProtocolModule.PlayProtocolSubcomponent.class
            }
    )
    public static abstract class PlayProtocolModule {

        @FragmentScope
        @Subcomponent()
        public interface PlayProtocolSubcomponent extends AndroidInjector<PlayProtocol> {
            @Subcomponent.Builder
            abstract class PlayProtocolSubcomponentBuilder extends AndroidInjector.Builder<PlayProtocol> {}
        }
    }
}
