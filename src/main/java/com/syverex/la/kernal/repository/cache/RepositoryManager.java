/*
 * Hands out named memory and disk caches from a process-wide singleton, creating each on first
 * request and returning the same instance for later requests with that name. Creation goes through
 * createMemoryCache or createDiskCache, which prefer a delegate factory when one is set and
 * otherwise build a MemoryCacheRepository or a DiskCacheStore. Lookups and lazy creation are
 * synchronized on the manager, so two threads asking for the same name get one cache. It also
 * supplies a task runner, creating an AsyncTaskRunner on first use unless one was set beforehand.
 */
package com.syverex.la.kernal.repository.cache;

import com.syverex.la.kernal.cache.disk.DiskCache;
import com.syverex.la.kernal.cache.memory.MemoryCache;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.repository.Cache;
import com.syverex.la.kernal.repository.CacheFactory;
import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.kernal.repository.TaskRunner;
import com.syverex.la.kernal.storage.PathProvider;
import com.syverex.la.kernal.storage.StorageOptions;
import com.syverex.la.kernal.util.process.ProcessUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RepositoryManager implements CacheFactory {

    private static RepositoryManager instance;


    /**
     * Separate registries keyed by the caller's name, so a memory cache and a disk cache may share
     * a name.
     */
    private Map<String, Cache> memoryCaches = new HashMap<>();
    private Map<String, Cache> diskCaches = new HashMap<>();

    private CacheFactory factory;

    private TaskRunner taskRunner;


    private RepositoryManager() {
    }

    public static synchronized RepositoryManager getInstance() {
        if (instance == null) {
            instance = new RepositoryManager();
        }
        return instance;
    }

    public void setTaskRunner(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }

    /**
     * Synchronized so concurrent first calls share one runner; a runner given through
     * setTaskRunner is returned as is.
     */
    public synchronized TaskRunner getTaskRunner() {
        if (null == taskRunner) {
            taskRunner = new AsyncTaskRunner<>();
        }
        return taskRunner;
    }


    /**
     * The size argument only matters on the first call for a name: after getMemoryCache("img",
     * 10), a call with ("img", 50) returns the cache built with size 10.
     */
    public synchronized Cache getMemoryCache(String key, int size) {
        Cache cache = memoryCaches.get(key);
        if (cache == null) {
            cache = createMemoryCache(size);
            memoryCaches.put(key, cache);
        }
        return cache;
    }

    public synchronized Cache getDiskCache(String key, int size) {
        Cache cache = diskCaches.get(key);
        if (cache == null) {
            cache = createDiskCache(size);
            diskCaches.put(key, cache);
        }
        return cache;
    }


    @Override
    public Cache createMemoryCache(int size) {

        // A cache from the delegate wins; if the delegate returns null, the built-in cache is
        // built instead.
        if (factory != null) {
            Cache cache = factory.createMemoryCache(size);
            if (cache == null) {
                return newMemoryCache(size);
            }
            return cache;
        }
        return newMemoryCache(size);
    }

    @Override
    public Cache createDiskCache(int size) {
        if (factory != null) {
            Cache cache = factory.createDiskCache(size);
            if (cache == null) {
                return newDiskCache(size);
            }
            return cache;
        }
        return newDiskCache(size);
    }

    private Cache newMemoryCache(int size) {
        MemoryCache memoryCache = new MemoryCache(size);
        return new MemoryCacheRepository(memoryCache);
    }

    private Cache newDiskCache(int size) {

        // The requested name does not reach this method; the directory comes from the root
        // "Acache" resolved through the application context.
        StorageOptions storageOptions = new StorageOptions().setRootDir("Acache");
        PathProvider pathProvider = storageOptions.createPathProvider(AppContext.getContext());
        DiskCache diskCache = DiskCache.open(pathProvider.getDirectory(""), size, Integer.MAX_VALUE);
        return new DiskCacheStore<>(diskCache);

    }


    /**
     * Each runner owns its own fixed pool of five threads. execute returns at once and the task
     * runs later on the pool. The task reports its own result; an exception it throws goes to the
     * callback's onError on the main thread.
     */
    public class AsyncTaskRunner<V> implements TaskRunner<V> {

        ExecutorService executor = Executors.newFixedThreadPool(5);

        @Override
        public void execute(final Task<V> task, final Repository.ResultCallback<V> callback) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Whatever call returns is ignored here; only a thrown exception reaches
                        // the callback.
                        task.call();
                    } catch (final Exception e) {
                        // Without a callback, the exception of a failing task is dropped.
                        if (callback != null) {
                            ProcessUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(e);
                                }
                            });
                        }
                    }
                }
            });
        }
    }


}
