/*
 * Binds ResourceLoader to AudioCacheDownloader as a singleton, so every request for a
 * ResourceLoader in the component gets that one downloader.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.model.cache.AudioCacheDownloader;
import com.syverex.la.h5.resource.ResourceLoader;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public abstract class EnglishH5Module {

    @Provides
    @Singleton
    public static ResourceLoader provideH5Service(AudioCacheDownloader downloader) {

        return downloader;
    }
}
