/*
 * Receives the result for one resource id: its holder when ready, or a notice that it was lost.
 */
package com.syverex.la.h5.resource;

import com.syverex.la.h5.player.SourceHolder;

public interface ResourceCallback {

    /**
     * 资源已准备好
     */
    void onResourceReady(String id, SourceHolder resourceItem);

    void onResourceLost(String id);
}
