/*
 * Mutable settings for a Repository: the default query, memory and disk switches (both off by
 * default), an expiry in seconds (-1 means none) and the TaskRunner. Fields are volatile so
 * executor threads see values set elsewhere, and setters are synchronized and chain. build() hands
 * over this same object, so later changes affect repositories already built.
 */
package com.syverex.la.kernal.repository;

import com.syverex.la.kernal.repository.cache.RepositoryManager;

public class RepositoryConfig<T> {

    private volatile Query<T> query;
    private volatile boolean memoryEnabled = false;
    private volatile boolean diskEnabled = false;
    private volatile int expireSeconds = -1;

    private volatile TaskRunner<T> executor;

    public TaskRunner<T> getExecutor() {
        // Filled lazily from RepositoryManager on first call. This is the field's only assignment,
        // so it always ends up holding the manager's runner.
        if (executor == null) {
            executor = RepositoryManager.getInstance().getTaskRunner();
        }
        return executor;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public Query<T> getQuery() {
        return query;
    }

    public synchronized RepositoryConfig<T> setQuery(Query<T> query) {
        this.query = query;
        return this;
    }

    public boolean isMemoryEnabled() {
        return memoryEnabled;
    }

    public synchronized RepositoryConfig<T> setMemoryEnabled(boolean memoryEnabled) {
        this.memoryEnabled = memoryEnabled;
        return this;
    }

    public boolean isDiskEnabled() {
        return diskEnabled;
    }

    public synchronized RepositoryConfig<T> setDiskEnabled(boolean diskEnabled) {
        this.diskEnabled = diskEnabled;
        return this;
    }


    public Repository<T> build() {
        return new Repository<>(this);
    }

}
