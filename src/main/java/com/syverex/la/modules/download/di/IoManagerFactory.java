/*
 * Dagger factory that gets a CourseLessonApi from a DownloadCacheModule. It holds no instance of
 * its own, so each get call runs the module method again.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoManagerFactory implements Factory<CourseLessonApi> {
    private final DownloadCacheModule module;

    public IoManagerFactory(DownloadCacheModule module) {
        this.module = module;
    }

    @Override
    public CourseLessonApi get() {
        return provideIoManager();
    }

    public CourseLessonApi provideIoManager() {
        // If the module returns null, this throws with the given message instead of handing null
        // to the caller.
        return Preconditions.checkNotNull(
                module.provideIoManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CourseLessonApi> create(DownloadCacheModule module) {
        return new IoManagerFactory(module);
    }
}
