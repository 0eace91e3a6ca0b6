/*
 * Listener the loader reports to when a resource id becomes ready or is lost.
 */
package com.syverex.la.h5.resource;

import com.syverex.la.h5.player.SourceHolder;

public interface ResourceListener {

    void onResourceReady(String id, SourceHolder resourceItem);

    void onResourceLost(String id);
}
