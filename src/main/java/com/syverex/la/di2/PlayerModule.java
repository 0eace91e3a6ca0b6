/*
 * Dagger module that wires the player layer: two player factories are added to a set, and the
 * singleton player pool is built from that whole set. The arc factory also receives three named
 * strings, each a fixed constant returned here, plus the application context.
 */
package com.syverex.la.di2;

import android.content.Context;

import com.syverex.la.framework.playerfactory.PlayerFactoryManager;
import com.syverex.la.kernal.dagger.annotation.ApplicationContext;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.util.Set;

import javax.inject.Named;
import javax.inject.Singleton;

import la.syverex.player.PlayerFactory;
import la.syverex.player.PlayerPool;
import la.syverex.player.impl.arc.ArcPlayerFactory;
import la.syverex.player.impl.exo.ExoPlayerFactory;

@Module
public class PlayerModule {

    @Provides
    @Singleton
    static PlayerPool providePlayerManager(Set<PlayerFactory> factorySet) {
        return new PlayerFactoryManager(factorySet);
    }

    @Provides
    @Singleton
    @Named("arc_access_key")
    static String provideArcAccessKey() {
        return "YOUR_ARC_ACCESS_KEY";
    }

    @Provides
    @Singleton
    @Named("arc_access_secret")
    static String provideArcAccessSecret() {
        return "YOUR_ARC_ACCESS_SECRET";
    }

    @Provides
    @Singleton
    @Named("arc_app_key")
    static String provideArcAppKey() {
        return "YOUR_ARC_APP_KEY";
    }

    @Provides
    @IntoSet
    static PlayerFactory provideExoPlayer(@ApplicationContext Context context) {
        return new ExoPlayerFactory(context);
    }

    /**
     * Unlike the exo factory, this one takes the three named strings as injected parameters, so
     * their qualifiers must match those on the providers above.
     */
    @Provides
    @IntoSet
    static PlayerFactory provideArcPlayer(@ApplicationContext Context context,
                                          @Named("arc_access_key") String accessKey,
                                          @Named("arc_access_secret") String accessSecret,
                                          @Named("arc_app_key") String appKey) {
        return new ArcPlayerFactory(context, accessKey, accessSecret, appKey);
    }

}
