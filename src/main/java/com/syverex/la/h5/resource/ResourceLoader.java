/*
 * Contract for the component that fetches audio entries and reports each result to a
 * ResourceListener; isBusy is what ResourceCache exposes as isDownloading.
 */
package com.syverex.la.h5.resource;

import com.syverex.la.h5.player.entity.AudioEntity;

public interface ResourceLoader {
    void stop();

    boolean isBusy();

    void loadResources(String source, ResourceListener resourceListener, boolean keepAlive, int level, AudioEntity... entries);

    void cancelLoad(int level);
}
