/*
 * Dagger module that supplies a single application-wide CourseLessonApi, built directly with its
 * no-argument constructor.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DownloadCacheModule {

    @Provides
    @Singleton
    public CourseLessonApi provideIoManager() {
        return new CourseLessonApi();
    }
}
