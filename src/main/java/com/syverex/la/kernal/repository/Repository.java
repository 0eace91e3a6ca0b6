/*
 * Loads a value of type T for a Query through a memory cache, a disk cache and the query's own
 * source. It tells a ResultCallback, on the main thread, whether the value came from memory, disk
 * or finalSource. RepositoryConfig supplies the default query, which caches are on, the expiry and
 * the TaskRunner that runs disk and source loads. A disk hit is copied to memory, and a successful
 * source load is written to both enabled caches. Errors go to onError and are logged.
 */
package com.syverex.la.kernal.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.repository.cache.RepositoryManager;
import com.syverex.la.kernal.util.process.ProcessUtils;

public class Repository<T> {

    private RepositoryConfig<T> config;

    private Cache<String, T> memoryCache;
    private Cache<String, T> diskCache;

    public static Logger logger = Log2.getLogger("com.syverex.la.kernal.repository", "repository");

    public Repository(RepositoryConfig<T> config) {
        // Caches are looked up by getClass().getSimpleName(). Every instance of the same
        // Repository class therefore shares them, whatever T is.
        this.memoryCache = RepositoryManager.getInstance().getMemoryCache(getClass().getSimpleName(), 60);
        this.diskCache = RepositoryManager.getInstance().getDiskCache(getClass().getSimpleName(), 50 * 1000 * 1000);

        this.config = config;
    }

    /**
     * Skips both caches and loads straight from the source on the executor, using the config query
     * when query is null. The loaded value is still cached.
     */
    public void fetch(final Query<T> query, final ResultCallback<T> callback) {
        try {
            config.getExecutor().execute(new TaskRunner.Task<T>() {
                @Override
                public T call() {
                    Query<T> queryParam = query == null? config.getQuery() : query;
                    if (queryParam != null) {
                        return fetchFromSource(queryParam, callback);
                    } else {
                        notifyError(new Exception("queryParam not found in repository"), callback);
                        return null;
                    }
                }
            }, callback);
        } catch (Exception e) {
            // Reached when the executor throws while accepting the task.
            notifyError(e, callback);
        }
    }

    public void fetch(final ResultCallback<T> callback) {
        // With no config query, the error is reported without touching the executor.
        Query<T> queryParam = config.getQuery();
        if (queryParam != null) {
            fetch(queryParam, callback);
        } else {
            notifyError(new Exception("queryParam not found in repository"), callback);
        }
    }

    public void fetchRemote(Query<T> query, ResultCallback<T> callback) {
        // With fetchDiskFirst false, a memory hit is still returned at once. Otherwise disk and
        // then the source are tried on the executor.
        fetch(false, query, callback);
    }

    public void fetch(boolean fetchDiskFirst, ResultCallback<T> callback) {
        fetch(fetchDiskFirst, null, callback);
    }

    /**
     * Memory is read on the caller's thread. With fetchDiskFirst true, disk is also read on the
     * caller's thread and only the source load runs on the executor. With false, both disk and
     * source run on the executor. For example, a memory miss with fetchDiskFirst true and a disk
     * hit never uses the executor.
     */
    public void fetch(boolean fetchDiskFirst, Query<T> query, ResultCallback<T> callback) {
        T result = null;

        Query<T> queryParam = query == null? config.getQuery() : query;
        if (queryParam != null) {
            if (config.isMemoryEnabled()) {
                result = memoryCache.get(queryParam.getKey());
            }
            if (result != null) {
                // A memory hit ends here, with no disk or source access and nothing written.
                notifySuccess(result, ResultType.memory, callback);
            } else if (fetchDiskFirst) {
                if (config.isDiskEnabled()) {
                    result = diskCache.get(queryParam.getKey());
                }

                if (result != null) {
                    notifySuccess(result, ResultType.disk, callback);
                    // Promoted to memory after the callback has been notified.
                    saveToMemory(queryParam.getKey(), result);
                } else {
                    fetchNetwork(queryParam, callback);
                }
            } else {
                fetchDiskThenNetwork(queryParam, callback);
            }
        } else {
            notifyError(new Exception("queryParam not found in repository"), callback);
        }
    }

    private void fetchDiskThenNetwork(final @NonNull Query<T> queryParam, final @Nullable ResultCallback<T> callback) {
        try {
            // The disk read happens inside the task. A hit is reported as disk and copied to
            // memory, and a miss falls through to the source.
            config.getExecutor().execute(new TaskRunner.Task<T>() {
                @Override
                public T call() {
                    T data = null;
                    if (config.isDiskEnabled()) {
                        data = diskCache.get(queryParam.getKey());
                    }
                    if (data != null) {
                        notifySuccess(data, ResultType.disk, callback);
                        saveToMemory(queryParam.getKey(), data);
                    } else {
                        data = fetchFromSource(queryParam, callback);
                    }
                    return data;
                }
            }, callback);
        } catch (Exception e) {
            notifyError(e, callback);
        }
    }

    private void fetchNetwork(final @NonNull Query<T> queryParam, final @Nullable ResultCallback<T> callback) {
        try {
            config.getExecutor().execute(new TaskRunner.Task<T>() {
                @Override
                public T call() {
                    return fetchFromSource(queryParam, callback);
                }
            }, callback);
        } catch (Exception e) {
            notifyError(e, callback);
        }
    }

    /**
     * Delivers on the main thread: posted when called from a worker, called directly when already
     * on main. A null callback means nothing is delivered.
     */
    private void notifySuccess(final T data, final ResultType type, final ResultCallback<T> callback) {
        if (!ProcessUtils.isMainThread()) {
            ProcessUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (callback != null) {
                            callback.onSuccess2(data, type);
                        }
                    } catch (Exception e) {
                        // An exception thrown by onSuccess is reported to the same callback's
                        // onError with that exception.
                        notifyError(e, callback);
                    }
                }
            });
        } else if(callback != null) {
            try {
                callback.onSuccess2(data, type);
            } catch (Exception e) {
                notifyError(e, callback);
            }
        }
    }

    /**
     * Delivery follows the same thread rule as notifySuccess. Logging happens on the current
     * thread every time, even with a null callback.
     */
    private void notifyError(final Exception e, final ResultCallback<T> callback) {
        if (!ProcessUtils.isMainThread()) {
            ProcessUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        } else if(callback != null){
            callback.onError(e);
        }

        logger.logThrowable(e);
    }

    public void fetchRemote(ResultCallback<T> callback) {
        fetchRemote(null, callback);
    }

    /**
     * A null or empty key skips caching.
     */
    private void saveToMemory(String key, T data) {
        if (!TextUtils.isEmpty(key) && config.isMemoryEnabled()) {
            // A negative expiry (the config default -1) stores without expiry. Otherwise memory
            // gets an absolute time in milliseconds: with expireSeconds 30 at now 1,000,000 ms,
            // the entry expires at 1,030,000.
            if (config.getExpireSeconds() < 0) {
                memoryCache.put(key, data);
            } else {
                memoryCache.putWithExpiry(key, data, System.currentTimeMillis() + config.getExpireSeconds() * 1000);
            }
        }
    }

    private void saveToDisk(String key, T data) {
        if (!TextUtils.isEmpty(key) && config.isDiskEnabled()) {
            if (config.getExpireSeconds() < 0) {
                diskCache.put(key, data);
            } else {
                // Disk expiry is a duration in milliseconds (DiskCacheStore turns it into seconds).
                diskCache.putWithExpiry(key, data, config.getExpireSeconds() * 1000L);
            }
        }
    }

    /**
     * Runs on the executor thread, since each caller here is a task. loadResult is called
     * synchronously, and the method returns the loaded value, or null after any error.
     */
    private T fetchFromSource(final Query<T> query, final @Nullable ResultCallback<T> callback) {
        T data;

        Query<T> queryParam = query == null? config.getQuery() : query;

        if (queryParam != null) {
            RepositoryResult<T> result = queryParam.loadResult();
            if (result != null && result.success) {
                data = result.value;
                notifySuccess(data, ResultType.finalSource, callback);
                // A successful null value still reaches onSuccess2 but is never cached, so the
                // next fetch loads it again.
                if (data != null) {
                    saveToMemory(queryParam.getKey(), data);
                    saveToDisk(queryParam.getKey(), data);
                }
                return data;
            } else {
                // A null result, or one with an empty message, falls back to a fixed default text.
                notifyError(new Exception(result != null && !TextUtils.isEmpty(result.message) ?
                        result.message : "系统开小差了，请再试一次"), callback);
                return null;
            }
        } else {
            notifyError(new Exception("queryParam not found in repository"), callback);
            return null;
        }
    }

    /**
     * Tells the callback which tier supplied the value.
     */
    public enum ResultType {
        memory,
        disk,
        finalSource
    }

    public static class EmptyResultCallback<T> implements ResultCallback<T> {
        @Override
        public void onSuccess2(T data, ResultType type) {

        }

        @Override
        public void onError(Exception exception) {

        }
    }

    public interface ResultCallback<T> {
        void onSuccess2(T data, ResultType type);
        void onError(Exception exception);
    }
}
