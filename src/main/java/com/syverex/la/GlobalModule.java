/*
 * Dagger module that pulls in FrameworkModule and binds GlobalMarker as a singleton.
 */
package com.syverex.la;

import android.support.annotation.Nullable;

import com.syverex.la.global.GlobalMarker;
import com.syverex.la.di2.FrameworkModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = FrameworkModule.class)
@Singleton
public class GlobalModule {

    @Singleton
    @Provides
    @Nullable
    public GlobalMarker provideGlobal() {
        // Always null, so every consumer must accept a missing marker.
        return null;
    }

}
