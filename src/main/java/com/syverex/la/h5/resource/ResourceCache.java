/*
 * Keeps audio resources fetched by a ResourceLoader and hands them to callbacks. requestResources
 * clears all state, records the entries as pending and the given callback as the default, then
 * asks the loader for them with this object as listener. The loader reports back through the
 * ResourceListener methods, which notify the default callback and any callbacks waiting on that
 * id. Callers can also wait for a single id, which is answered at once when its holder is already
 * cached. All notifications are delivered on the main thread, and every method except
 * isDownloading is synchronized because the loader's reports and caller requests share these maps.
 */
package com.syverex.la.h5.resource;

import com.syverex.la.h5.player.SourceHolder;
import com.syverex.la.h5.player.entity.AudioEntity;
import com.syverex.la.kernal.util.process.ProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResourceCache implements ResourceListener, ResourceRegistry {
    private ResourceLoader loader;

    /**
     * Callbacks waiting per id; a set, so a callback registered twice for one id is notified once.
     */
    private Map<String, Set<ResourceCallback>> waitingListeners;
    /**
     * Ready holders by id, filled as the loader reports them.
     */
    private Map<String, SourceHolder> cache;
    /**
     * The callback from the latest requestResources; it is told of every ready or lost resource.
     */
    private ResourceCallback defaultListener;

    /**
     * Entries from the latest request that retryLoad hands to the loader again.
     */
    private List<AudioEntity> pendingEntries;

    public ResourceCache(ResourceLoader loader) {
        this.loader = loader;

        resetState();
    }

    private void resetState() {
        waitingListeners = new HashMap<>();
        cache = new HashMap<>();
        pendingEntries = new ArrayList<>();
    }

    @Override
    public synchronized void requestResources(String source, List<AudioEntity> entities, ResourceCallback callback) {
        // A new request discards the cache, the waiting callbacks and the pending entries from
        // earlier requests.
        resetState();
        pendingEntries.addAll(entities);
        defaultListener = callback;
        List<AudioEntity> remainAudios = new ArrayList<>();
        for (AudioEntity entity : entities) {
            if (cache.containsKey(entity)) {
                continue;
            }
            remainAudios.add(entity);
        }
        // An empty entity list starts no load at all.
        if (!remainAudios.isEmpty()) {
            AudioEntity[] array = new AudioEntity[remainAudios.size()];
            array = remainAudios.toArray(array);
            // Passing this object as listener routes each result back to onResourceReady(String,
            // SourceHolder) or onResourceLost below.
            loader.loadResources(source, this, false, 2, array);
        }
    }


    @Override
    public synchronized boolean retryLoad(String source) {
        // Returns true only when a new load was started; a busy loader or an empty pending list
        // starts nothing.
        if (loader.isBusy()) {
            return false;
        }
        if (pendingEntries.isEmpty()) {
            return false;
        }
        AudioEntity[] array = new AudioEntity[pendingEntries.size()];
        array = pendingEntries.toArray(array);
        loader.loadResources(source, this, false, 2, array);
        return true;
    }

    @Override
    public synchronized void onResourceReady(String localId, ResourceCallback callback) {
        // Called by a consumer to wait for one id: a cached holder is delivered at once, otherwise
        // the callback is parked until the loader reports that id.
        SourceHolder resourceItem = cache.get(localId);
        if (resourceItem != null) {
            notifyReady(callback, localId, resourceItem);
            return;
        }
        Set<ResourceCallback> callbacks = waitingListeners.get(localId);
        if (callbacks == null) {
            callbacks = new HashSet<>();
            waitingListeners.put(localId, callbacks);
        }
        callbacks.add(callback);
    }

    @Override
    public synchronized SourceHolder getResource(String localId) {
        return cache.get(localId);
    }

    @Override
    public boolean isDownloading() {
        return loader.isBusy();
    }

    @Override
    public synchronized void onResourceReady(String id, SourceHolder resourceItem) {
        pendingEntries.remove(id);

        if (defaultListener != null) {
            notifyReady(defaultListener, id, resourceItem);
        }

        // The holder is always cached, and any waiting callbacks for it are served and removed.
        Set<ResourceCallback> callbacks = waitingListeners.get(id);
        if (callbacks != null) {
            for (ResourceCallback resourceCallback : callbacks) {
                notifyReady(resourceCallback, id, resourceItem);
            }
            waitingListeners.remove(id);
        }
        cache.put(id, resourceItem);
    }

    private void notifyReady(final ResourceCallback callback, final String id, final SourceHolder resourceItem) {
        // On the main thread the callback runs at once; from any other thread it is posted to the
        // main thread, so it runs after this synchronized method has returned.
        if (ProcessUtils.isMainThread()) {
            callback.onResourceReady(id, resourceItem);
        } else {
            ProcessUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onResourceReady(id, resourceItem);
                }
            });
        }
    }

    private void notifyLost(final ResourceCallback callback, final String id) {
        if (ProcessUtils.isMainThread()) {
            callback.onResourceLost(id);
        } else {
            ProcessUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onResourceLost(id);
                }
            });
        }
    }

    @Override
    public synchronized void onResourceLost(String id) {
        if (defaultListener != null) {
            notifyLost(defaultListener,id);
        }
        Set<ResourceCallback> callbacks = waitingListeners.get(id);
        if (callbacks != null) {
            for (ResourceCallback resourceCallback : callbacks) {
                notifyLost(resourceCallback,id);
            }
        }
    }
}
